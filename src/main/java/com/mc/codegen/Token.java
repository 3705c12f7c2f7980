/*
 * Splits one line into tokens. Whitespace is skipped and double-quoted text becomes a string
 * token. A '$' starts a variable token whose end CompoundString finds. Otherwise the caller's key
 * tokens are tried, falling back to a word that ends at whitespace or a comma. Each token is
 * appended by copying into a longer array, so a line with no tokens gives null. Matched key tokens
 * go into the result as the caller's own objects.
 */
package com.mc.codegen;

import com.mc.common.ParserException;

public class Token
{
   /**
    * Type codes for tokens built here; key tokens from the caller keep whatever type they were
    * created with.
    */
   public static final int DATA_STRING = 50;
   public static final int DATA_WORD = 51;
   public static final int DATA_VARIABLE = 52;
   
   String m_token;
   int m_type;
   /**
    * Characters consumed from the line; set only for word tokens and zero for all others.
    */
   int m_extractLength = 0;
   
   public Token( String token, int type )
   {
      m_token = token;
      m_type = type;
   }

   public String getToken()
   {
      return m_token;
   }
   
   public int getType()
   {
      return m_type;
   }

   /**
    * Returns the length of token string. Can be less than the amount of chars scanned.
    */
   public int getLength()
   {
      return m_token.length();
   }

   public int getExtractLength()
   {
      return m_extractLength;
   }
   
   /**
    * Keys are tried in array order as plain prefixes with no word-boundary check, so the first
    * match wins. With keys "=" then "==", the line "==" gives two "=" tokens, and key "if" splits
    * "iffy" into "if" and the word "fy".
    */
   public static Token[] tokenizeLine( String line, Token[] tokens )
      throws ParserException
   {
      Token[] parsedTokens = null;
      int iLine = 0;
      while ( iLine < line.length() )
      {
         char currChar = line.charAt( iLine );
         if ( Character.isWhitespace( currChar ) )
         {  // skip white space characters.
            iLine++;
            continue;
         }
         
         if ( currChar == '"' )
         {  // extract DATA_STRING token
            Token strToken = extractString( line, iLine );
            parsedTokens = growTokens( parsedTokens, strToken );
            // The two extra places are the quotes: "a\"b" yields token a\"b of length 4, so the
            // position moves 6. An unterminated string pushes the position past the end and ends
            // the loop.
            iLine += strToken.getLength() + 2;
            continue;
         }

         if ( currChar == '$' )
         {  // extract DATA_VARIABLE token
            Token varToken;
            // At end of line nextChar yields a space, so a trailing '$' takes the plain variable
            // path.
            char lookAhead = nextChar( line, iLine );
            if ( lookAhead == '(' )
            {  // $(xxx.yyy[])
               varToken = extractVariableParen( line, iLine );
               // The token text starts at the '$', so its length covers the whole variable as
               // scanned.
               iLine += varToken.getLength();
            }
            else
            {  // $xxx.yyy[]
               varToken = extractVariableAny( line, iLine );
               iLine += varToken.getLength();
            }
            
            parsedTokens = growTokens( parsedTokens, varToken );
            continue;
         }

         // extract key token or DATA_WORD token
         int iToken = 0;
         while ( iToken < tokens.length )
         {
            if ( partialCompare( line, iLine, tokens[iToken] ) )
            {
                parsedTokens = growTokens( parsedTokens, tokens[iToken] );
                iLine += tokens[iToken].getLength();
                break;
            }
            iToken++;
         }
         
         // The inner loop breaks early on a match, so reaching the array length means no key
         // matched.
         if ( iToken == tokens.length )
         {  // no key token was found
            Token wordToken = extractWord( line, iLine );
            parsedTokens = growTokens( parsedTokens, wordToken );
            // A word stops before whitespace or a comma, leaving the comma for the next pass to
            // try against the keys.
            iLine += wordToken.getExtractLength();
         }
      }
      
      return parsedTokens;
   }
   
   private static Token extractWord( String line, int iStart )
   {
      String tokenString;
      int extractLength = 0;
      int iLine = iStart;
      for ( ; iLine < line.length(); ++iLine )
      {
         char currChar = line.charAt( iLine );
         if ( Character.isWhitespace( currChar ) || currChar == ',' )
            break;

         extractLength++;
      }
      
      if ( iLine >= line.length() )
         tokenString = line.substring( iStart );
      else
         tokenString = line.substring( iStart, iLine );

      Token retToken = new Token( tokenString, DATA_WORD );
      retToken.m_extractLength = extractLength;
      return retToken;
   }

   private static Token extractVariableParen( String line, int iStart )
   {
      String tokenString;
      // Scanning starts past "$(" and the token keeps everything through iEnd inclusive; if that
      // reaches the line end, the rest of the line is taken.
      int iEnd = CompoundString.scanVariableParen( line, iStart + 2 );
      
      if ( iEnd + 1 >= line.length() )
         tokenString = line.substring( iStart );
      else
         tokenString = line.substring( iStart, iEnd + 1 );

      return new Token( tokenString, DATA_VARIABLE );
   }

   private static Token extractVariableAny( String line, int iStart )
   {
      String tokenString;
      // Scanning starts past the '$'; here iEnd is exclusive, unlike the parenthesised form.
      int iEnd = CompoundString.scanVariableAny( line, iStart + 1 );
      
      if ( iEnd >= line.length() )
         tokenString = line.substring( iStart );
      else
         tokenString = line.substring( iStart, iEnd );

      return new Token( tokenString, DATA_VARIABLE );
   }

   /**
    * A backslash skips the next character, so an escaped quote does not end the string. The text
    * keeps backslashes as written and drops the outer quotes, and an unterminated string takes the
    * rest of the line.
    */
   private static Token extractString( String line, int iStart )
   {
      String tokenString;
      int iPosition = iStart + 1;
      while ( iPosition < line.length() )
      {
         char currChar = line.charAt( iPosition );
         if ( currChar == '\\' )
         {
            iPosition++;
         } 
         else if ( currChar == '"' )
         {
            break;
         }
         iPosition++;
      }
      
      if ( iPosition >= line.length() )
         tokenString = line.substring( iStart + 1 );
      else
         tokenString = line.substring( iStart + 1, iPosition );

      return new Token( tokenString, DATA_STRING );
   }
   
   /**
    * Copies into an array one longer on each call, so n tokens cost about n²/2 element copies; a
    * null array starts a one-element array.
    */
   public static Token[] growTokens( Token[] oldTokens, Token newToken )
   {
      Token[] newTokens;
      if ( oldTokens != null )
      {
         newTokens = new Token[oldTokens.length + 1];
         for ( int iToken = 0; iToken < oldTokens.length; ++iToken )
            newTokens[iToken] = oldTokens[iToken];
      }
      else
         newTokens = new Token[1];

      newTokens[newTokens.length - 1] = newToken;
      return newTokens;
   }

   /**
    * False when fewer characters remain than the token holds, so a check near the line end never
    * reads past it.
    */
   public static boolean partialCompare( String line, int lineIndex, Token token )
   {
      if ( token.getLength() <= line.length() - lineIndex )
      {
         for ( int iCmp = 0; iCmp < token.getLength(); ++iCmp )
         {
            if ( token.getToken().charAt( iCmp ) !=
                 line.charAt( lineIndex + iCmp ) )
               return false;
         }
         
         return true;
      }
      return false;
   }
   
   private static char nextChar( String origString, int i )
   {
      char lookAhead;
      
      if ( i + 1 < origString.length() )
         lookAhead = origString.charAt( i + 1 );
      else
         lookAhead = ' ';

      return lookAhead;
   }
   
}
