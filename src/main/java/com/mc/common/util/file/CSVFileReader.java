/*
 * Fills the inherited table from a character stream, a UTF-8 file or a StringReader, one line at a
 * time: the first non-blank line becomes the headers and each later one a row placed by position.
 * processCSVFile closes the reader at the end, so a second call throws.
 */
package com.mc.common.util.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class CSVFileReader extends CSVFile
{
    protected BufferedReader reader;

    public CSVFileReader(String fileName) throws IOException
    {
        init(fileName);
    }
    
    /**
     * Uses the default comma and double quote, as the file-name constructor does.
     */
    public CSVFileReader(StringReader stringReader)
    {
        reader = new BufferedReader(stringReader);
    }

    public CSVFileReader(String  fileName,
                         char    fieldDelimiter,
                         char    escapeCharacter) throws IOException
    {
        super(fieldDelimiter, escapeCharacter);
        init(fileName);
    }

    /**
     * Opens the file at construction and decodes it as UTF-8; this one-argument init is separate
     * from the inherited init() that clears the table.
     */
    protected void init(String fileName) throws UnsupportedEncodingException, FileNotFoundException
    {
        File f1 = new File(fileName);
        InputStreamReader fileStream = new InputStreamReader(new FileInputStream(f1),"UTF-8");
        reader = new BufferedReader(fileStream);
        
    }

    public static void main(String[] args)
    {
        try
        {
            CSVFileReader fileReader = new CSVFileReader("C:/input.csv");
            fileReader.processCSVFile();
            System.out.println("Done");
            
            CSVFileWriter writer = new CSVFileWriter(fileReader,"C:/m1.csv");
            writer.writeCSVFile();
            System.out.println("Done1");
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }
    
   
    
    
    /**
     * Reads the CSV file and populates the CSVFile class
     */
    public void processCSVFile() throws IOException
    {
        String            line     = null;
        ArrayList<String> values;
        boolean           firstLine = true;

        do
        {
            line = reader.readLine();

            // Blank and whitespace-only lines are skipped anywhere, so the header is the first
            // non-blank line.
            if ((line != null) && (line.trim().length() > 0))
            {
                values = parseLine(line);
                if (values != null)
                {
                   if (firstLine == true)
                    {
                      firstLine = false;
                      // Clearing first means earlier columns are replaced; later rows then fill
                      // these headers by position.
                      init();
                      addHeaders(values);
                    }
                   else
                    {
                      addValuesForHeader(values);
                    }
                 }
            }
    } while (line != null);
        reader.close();
                
    }
}
