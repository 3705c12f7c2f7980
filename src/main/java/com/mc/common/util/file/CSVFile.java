/*
 * Holds a delimited text table column by column: each header maps to the list of its values, and
 * the map's insertion order is the column order. Row n is the n-th entry of every list, and
 * columns may differ in length. Headers are added first, then rows are spread over them by
 * position or written cell by cell. formatString, formatHeader and formatLine turn the table into
 * text, and parseLine reads one line back. The synchronized methods lock this object, while the
 * two format methods lock the map itself.
 */
package com.mc.common.util.file;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class CSVFile
{
    /////////////////////////////////////////////////////////////////////////
    //                                Constants
    /////////////////////////////////////////////////////////////////////////
    public static final char    DEFAULT_FIELD_DELIMITER  = ',';
    public static final char    DEFAULT_ESCAPE_CHARACTER = '"';

    /////////////////////////////////////////////////////////////////////////
    //                                Members
    /////////////////////////////////////////////////////////////////////////
    protected char                      escapeDelimiter;
    protected char                      fieldDelimiter;
    /**
     * Cached row count, written only by getLinesInFile; equals and hashCode compare it, so their
     * result depends on when each object last ran that method.
     */
    private int                         linesInFile;

    // HashMap that contains the CSV headers and values.  The first "line" of
    // a CSV file is the header values so they are split out from the
    // individual value columns.
    protected LinkedHashMap<String, ArrayList<String>>  csvValues = new LinkedHashMap<String, ArrayList<String>>();

    /////////////////////////////////////////////////////////////////////////
    //                            Constructors
    /////////////////////////////////////////////////////////////////////////
    public CSVFile()
    {
        escapeDelimiter = DEFAULT_ESCAPE_CHARACTER;
        fieldDelimiter  = DEFAULT_FIELD_DELIMITER;
    }
    
    public CSVFile(char    textDelimiter,
                   char    escapeDelimiter)
    {
        this.fieldDelimiter  = textDelimiter;
        this.escapeDelimiter = escapeDelimiter;
    }
    
    public CSVFile(CSVFile    csvFile,
                   char       textDelimiter,
                   char       escapeDelimiter)
    {
        this(csvFile);
        this.fieldDelimiter  = textDelimiter;
        this.escapeDelimiter = escapeDelimiter;
    }
    
    public CSVFile(CSVFile   csvFile)
    {
        init();
        setEscapeDelimiter(csvFile.getEscapeDelimiter());
        setFieldDelimiter(csvFile.getFieldDelimiter());
        // Each header is put with the list getCSVValues returns, which is the source's own list,
        // so both objects share column data: a value added to a column through one shows in the
        // other.
        for (int i=0; i < csvFile.getHeaders().length ; i++){
            ArrayList<String> vals = csvFile.getCSVValues(csvFile.getHeaders()[i]);
            addCSVValues(csvFile.getHeaders()[i], vals);
        }
        
    }
    
    public CSVFile(String csvData){
        
    }

    /////////////////////////////////////////////////////////////////////////
    //                               Accessors
    /////////////////////////////////////////////////////////////////////////
    public char getEscapeDelimiter()
    {
        return escapeDelimiter;
    }

    public void setEscapeDelimiter(char escapeDelimiter)
    {
        this.escapeDelimiter = escapeDelimiter;
    }

    public char getFieldDelimiter()
    {
        return fieldDelimiter;
    }

    public void setFieldDelimiter(char fieldDelimiter)
    {
        this.fieldDelimiter = fieldDelimiter;
    }

    /**
     * For an existing header, replaces its list and keeps its column position; otherwise adds the
     * header as the last column. The list is stored as given.
     */
    synchronized public void addCSVValues(String header, ArrayList<String> values)
    {
        csvValues.put(header, values);
    }
    
    /**
     * Replaces the map with an empty one, dropping all headers and values; a format method already
     * holding the old map's lock keeps working on the old map.
     */
    synchronized public void init(){
        csvValues  = new LinkedHashMap<String, ArrayList<String>>();
    }

    /**
     * Add headers to the CSVFile
     * @param  headers   headers to be added to this file
     */
    synchronized public void addHeaders(ArrayList<String> headers)
    {
        String h;
        
        // Adds to any existing columns without clearing them; each header becomes a new empty
        // column at the end.
        for (Iterator<String> iter = headers.iterator(); iter.hasNext();)
        {
            h = iter.next();
            // Make sure there are no duplicate headers
            if (csvValues.containsKey(h))
            {
                h = makeUniqueHeader(h);
            }

            // Headers that are blank after trimming are stored under "Untitled", with a numeric
            // suffix if that header already exists.
            if (h.trim().length() == 0)
            {
                csvValues.put(makeUniqueHeader("Untitled"), new ArrayList<String>());
            }
            else
            {
                csvValues.put(h, new ArrayList<String>());
            }
        }
    }

    /**
     * Appends _1, _2 and so on until the name is unused: with Name and Name_1 present, Name gives
     * Name_2; an unused header comes back unchanged.
     */
    protected String makeUniqueHeader(String header)
    {
        String uniqueHeader = header;
        int   index         = 0;
        while (csvValues.containsKey(uniqueHeader))
        {
            index++;
            uniqueHeader = header + '_' + index;
        }
        
        return(uniqueHeader);
    }
    
    /**
     * Unlike addHeaders, a blank header is stored as given rather than under Untitled.
     */
    synchronized public void addHeader(String header)
    {
        // Make sure there are no duplicate headers
        if (csvValues.containsKey(header))
        {
            header = makeUniqueHeader(header);
        }

        csvValues.put(header, new ArrayList<String>());
    }
        
    /**
     * Adds a line of values to the columns, in header order; missing values
     * are filled with empty strings.
     */
    synchronized public void addValuesForHeader(ArrayList<String> values)
    {
        int headerCount = 0;
        
        // Values go to columns by position in header order: with headers A, B, C and values [x,
        // y], A gets x, B gets y and C gets an empty string. Values beyond the header count are
        // dropped.
        for (String header : csvValues.keySet()){
            
            if (headerCount < values.size())
            {
                csvValues.get(header).add(values.get(headerCount++));
            }
            else
            {
                csvValues.get(header).add("");
            }
        }
    }
       
    
    
    /**
     * Add a row to the file
     */
    synchronized public void growFile(){
        String header;
        ArrayList<String> values; 

        for (String aCsvValues : csvValues.keySet())
        {
            header = aCsvValues;
            values = csvValues.get(header);
            // A header mapped to null gets a new list; put on an existing key only swaps the
            // value, so the order and the key iteration are undisturbed.
            if (values == null)
            {
                values = new ArrayList<String>();
                values.add(new String());
                csvValues.put(header, values);
            }
            else
            {
                values.add(new String());
            }
        }
    }

    
    /**
     * Deletes a row basing on specified 'line' index.
     */
    synchronized public void deleteLine(int line){
        String header;
        ArrayList<String> values; 

        for (String aCsvValues : csvValues.keySet())
        {
            header = aCsvValues;
            values = csvValues.get(header);
            // Columns with no more than line values are skipped; in longer ones later values shift
            // up a row. line must not be negative, or remove throws.
            if (values != null && values.size()>line)
            {
                values.remove(line);
            }
        }
    }
    
    /**
     * Delete the header identifed by the given position ('headerPos').
     */
    synchronized public void deleteHeader(int headerPos){
        // headerPos counts in insertion order; a position past the last column is ignored.
        String[] headers = getHeaders();
        if (headers.length>headerPos)
        {
            String key = headers[headerPos];
            csvValues.remove(key);
            
        }
    }
    
    /**
     * Rename the header identifed by the given position ('headerPos').
     */
    synchronized public void renameHeader(int headerPos, String newHeaderName){
        String[] headers = getHeaders();
        if (headers.length>headerPos)
        {
            String key = headers[headerPos];
            ArrayList<String> vals = csvValues.get(key);
            // Removing and re-adding moves the column to the end: renaming position 0 of A, B, C
            // to X gives B, C, X. If newHeaderName names another column, that column takes these
            // values at its own position.
            csvValues.remove(key);
            csvValues.put(newHeaderName, vals);
        }
    }

    /**
     * Returns the values for a header in an array.
     *
     * @param key The header mapped to the values
     * @return The values for a header in an array
     */
    public ArrayList<String> getCSVValues(String key)
    {
        // Returns the stored list itself, so edits change the table; for an unknown header the new
        // empty list is not stored, so edits to it are lost.
        if (csvValues.containsKey(key))
        {
            return(csvValues.get(key));
        }

        return(new ArrayList<String>());
    }
    
    /**
     * Joins one column's values, each through formatString, with the field delimiter, so the
     * result is a column, not a row.
     */
    public String getCSVString(String key)
    {
        StringBuffer lineBuffer = new StringBuffer();
        boolean      firstTime  = true;
        
        ArrayList<String> valuesForHeader = getCSVValues(key);
        
       
            if (valuesForHeader != null)
            {
                for (String data : valuesForHeader)
                {
                    if (firstTime == true)
                    {
                       firstTime = false;
                    }
                    else
                    {
                       lineBuffer.append(fieldDelimiter);
                    }
                    
                    lineBuffer.append(formatString(data));
                }
            }
        
         return (lineBuffer.toString());
    }
    
    synchronized public void addValue(String key, String value){
        ArrayList<String> rowValues = csvValues.get(key);
        if (rowValues == null)
        {
            rowValues = new ArrayList<String>();
            rowValues.add(value);
            csvValues.put(key, rowValues);
        } else{
            rowValues.add(value);
        }
    }

    synchronized public int getLinesInFile(){
        linesInFile = 0;
        for (String aCsvValues : csvValues.keySet())
        {
            ArrayList<String> vals = csvValues.get(aCsvValues);
            if (vals.size()>linesInFile)
            {
                linesInFile = vals.size();
            }
        }
        
        return linesInFile;
    }
    
    public String[] getHeaders(){
        String[] headers = new String[csvValues.keySet().size()];
        return csvValues.keySet().toArray(headers);
        
    }
    
    /**
     * A column or row past the end reads as an empty string.
     */
    public String getData(int row, int column){
        
        String[] headers = getHeaders();
        if (headers!=null && headers.length>column)
        {
            String headerKey = headers[column];
            ArrayList<String> valuesForHeader = getCSVValues(headerKey);
            if (valuesForHeader.size()>row)
            {
                return valuesForHeader.get(row);
            }
        }
        
        return "";
    }
    
    public boolean addData(String data, int row, int column){
        boolean addOperation = false;
        
        String[] headers = getHeaders();
        if (headers!=null && headers.length>column)
        {
            String headerKey = headers[column];
            addOperation = true;
            ArrayList<String> valuesForHeader = getCSVValues(headerKey);
            if (valuesForHeader.size()>row)
            {
                valuesForHeader.set(row, data);
            } else {
                // Pads with empty strings to reach the row: with two values and row 5, rows 2 to 4
                // get an empty string and row 5 gets data. The result is true whenever the column
                // exists.
                for (int i=valuesForHeader.size(); i < row; i++) {
                    valuesForHeader.add("");
                }
                valuesForHeader.add(data);
            }
        }
        
        return addOperation;
    }
    
    protected ArrayList<String> parseLine(String line)
    {
        // failed has a slot for each start up to line.length(), since a field may start just past
        // a trailing delimiter. A null result sends the line to the looser loop below.
        ArrayList<String> parsedValues = parseWrittenLine(line, 0, new boolean[line.length() + 1]);
        if (parsedValues != null)
        {
            return parsedValues;
        }
        // A line formatString cannot have written: a field that starts with the escape character
        // keeps field delimiters until an escape character followed by a delimiter or by the end
        // of the line. With ',' and '"', a,"b,c",d gives [a, b,c, d].
        parsedValues = new ArrayList<String>();
        
        StringBuffer charBuffer = new StringBuffer();
        boolean foundEscapeDelimiter = false;
        
        for(int i=0; i<line.length(); i++)
        {
            // A delimiter ends the field only outside an opened escape; inside one it is kept as
            // text.
            if (line.charAt(i) == fieldDelimiter)
            {
                if(!foundEscapeDelimiter){
                    parsedValues.add(charBuffer.toString());
                    charBuffer = new StringBuffer();
                    continue;
                }else{
                    charBuffer.append(line.charAt(i));
                    continue;
                }
            }
            if (line.charAt(i) == escapeDelimiter)
            {                
                // An escape at the very start of a field opens it; inside an opened field, an
                // escape that is last on the line or stands before a delimiter closes it and is
                // dropped.
                if(charBuffer.length() == 0){
                    foundEscapeDelimiter = true;
                } else if (foundEscapeDelimiter){
                    if(i+1>=line.length() || line.charAt(i+1) == fieldDelimiter){
                        foundEscapeDelimiter = false;
                        continue;
                    }
                }
                // Look ahead past the escape character
                if((i+2)<line.length() && line.charAt(i+2) == escapeDelimiter)
                {
                    // When another escape stands two places on, the character between them is kept
                    // and the second escape is read on the next pass.
                    charBuffer.append(line.charAt(i+1));
                    i++;
                    continue;
                }
                else
                {
                    // For an escape pair before a delimiter, this escape is dropped and the next
                    // one, read on the next pass, can close the field.
                    if((i+1)<line.length() && line.charAt(i+1) == escapeDelimiter &&
                        (i+2)<line.length() && line.charAt(i+2) == fieldDelimiter ){
                        continue;
                    }
                    else if((i+1)<line.length() && line.charAt(i+1) == escapeDelimiter){
                        // Any other escape pair is dropped whole; a lone escape matching no case
                        // is dropped too, as escapes are never appended directly.
                        i++;
                        continue;
                    }
                }
            }else{
                charBuffer.append(line.charAt(i));
                
            }
          
        }
        // Adding the last field after the loop means a line ending in a delimiter yields a
        // trailing empty field.
        parsedValues.add(charBuffer.toString());
        return parsedValues;
    }

    /**
     * Reads the fields from start on as formatString writes them, or returns null if it cannot
     * have written them. formatString puts one escape character in front of a value for each field
     * delimiter in it, writes a run of k escape characters as 2k + 1 of them (2k at the value's end)
     * and ends a value holding either character with one more. A field that starts with a run of n
     * escape characters thus holds n, n - 3, n - 5, ... delimiters; each count is tried until the
     * rest of the line reads too. failed marks the starts already found unreadable.
     */
    private ArrayList<String> parseWrittenLine(String line, int start, boolean[] failed)
    {
        // Each start is fully tried at most once; a marked start fails at once, so the search does
        // not repeat work across different splits of earlier fields.
        if (failed[start])
        {
            return null;
        }
        int run = 0;
        while (start + run < line.length() && line.charAt(start + run) == escapeDelimiter) run++;
        // With a run of 4 the counts tried are 4 and 1; a run of 3 tries 3 and 0, and a run of 0
        // or 1 tries only that count.
        for (int delimiters = run; delimiters >= 0; delimiters -= (delimiters == run) ? 3 : 2)
        {
            int end = start, found = 0;
            while (end < line.length() && (line.charAt(end) != fieldDelimiter || found++ < delimiters)) end++;
            boolean quoted = line.substring(start, end).indexOf(escapeDelimiter) >= 0;
            // Rejects the count when the field holds too few delimiters, or when it holds an
            // escape but has nothing past the leading escapes or does not end with an escape.
            if (found < delimiters || (quoted && (end == start + delimiters || line.charAt(end - 1) != escapeDelimiter)))
            {
                continue;
            }
            // Each run of 2k + 1 escape characters reads as k; only the last may be a single one.
            StringBuffer value = new StringBuffer();
            boolean valid = true;
            for (int i = start + delimiters; i < end; )
            {
                int k = i;
                while (k < end && line.charAt(k) == escapeDelimiter) k++;
                valid &= (k - i) % 2 == 1 || k == i;
                valid &= k - i != 1 || k == end;
                for (int q = 0; q < (k - i) / 2; q++) value.append(escapeDelimiter);
                if (k == i) value.append(line.charAt(i++)); else i = k;
            }
            // The last field starts a new list and each caller puts its value in front; if the
            // rest fails, the next smaller count is tried.
            ArrayList<String> rest = !valid ? null
                : end == line.length() ? new ArrayList<String>() : parseWrittenLine(line, end + 1, failed);
            if (rest != null)
            {
                rest.add(0, value.toString());
                return rest;
            }
        }
        failed[start] = true;
        return null;
    }
    
    /**
     * With comma and double quote, a,b becomes "a,b", a,b,c becomes ""a,b,c", x"y becomes x"""y",
     * and a value holding neither character is unchanged.
     */
    protected String formatString(String val){
        StringBuffer retString = new StringBuffer();
        boolean foundFieldDelimiter = false;
        int retStringSize = 0;
        for(int i=0; i<val.length(); i++){
            // Both branches insert one escape at the front; with no continue, the delimiter itself
            // is then appended below.
            if(val.charAt(i)==fieldDelimiter){
                if (retStringSize>0 && retString.charAt(0)!= escapeDelimiter){
                    retString.insert(0, escapeDelimiter);
                    retStringSize +=1;
                }else{
                    retString.insert(0, escapeDelimiter);
                    retStringSize +=1;
                }
                foundFieldDelimiter = true;
            }else if(val.charAt(i)==escapeDelimiter){
                
                foundFieldDelimiter = true;
                
                
                retString.append(escapeDelimiter);
                retStringSize +=1;
                
                retString.append(val.charAt(i));
                retStringSize +=1;
                                
                // Each further escape in the run adds two, and a character ending the run adds one
                // more, so a run of 2 mid-value becomes 5; a run reaching the end gets its odd
                // last escape from the closing one.
                for (i=i+1; i<val.length();i++)
                {
                    if(val.charAt(i) != escapeDelimiter){
                        retString.append(escapeDelimiter);
                        retStringSize +=1;                        
                        break;
                    }else{
                        retString.append(escapeDelimiter);
                        retString.append(val.charAt(i));
                        retStringSize +=1;                        
                        retStringSize +=1;                        
                    }
                }
                
                // The character that ended the run of escape characters is
                // processed in the next iteration
                i--;
                continue;
            }
            retString.append(val.charAt(i));
            retStringSize +=1;
            
        }
        
        // Any value holding a delimiter or an escape gets one closing escape.
        if (foundFieldDelimiter){
            retString.append(escapeDelimiter);
            retStringSize +=1;
        }
        
        return(retString.toString());
    }

    public String formatHeader()
    {
        StringBuffer headerBuffer = new StringBuffer();
        boolean      firstTime    = true;

        // Locks the map object rather than this, so it does not wait for the synchronized methods.
        synchronized (csvValues)
        {
            for (String header1 : csvValues.keySet())
            {
                if (firstTime == true)
                {
                   firstTime = false;
                }
                else
                {
                   headerBuffer.append(fieldDelimiter);
                }
                headerBuffer.append(formatString(header1));
            }
        }

        return (headerBuffer.toString());
    }

    public String formatLine(int lineNo)
    {
        StringBuffer lineBuffer = new StringBuffer();
        boolean      firstTime  = true;
        
        synchronized (csvValues)
        {
            for (String hName : csvValues.keySet())
            {
                if (firstTime == true) {
                    firstTime = false;
                } else {
                    lineBuffer.append(fieldDelimiter);
                }
                
                ArrayList<String> vdata = csvValues.get(hName);
                if(vdata.size() > lineNo){
                    lineBuffer.append(formatString(vdata.get(lineNo)));
                }
            }
        }

        return (lineBuffer.toString());
    }

    /**
     * Map equality ignores column order, but the delimiters and the cached linesInFile must match
     * too.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        CSVFile csvFile = (CSVFile) o;

        if (escapeDelimiter != csvFile.escapeDelimiter) return false;
        if (fieldDelimiter != csvFile.fieldDelimiter) return false;
        if (linesInFile != csvFile.linesInFile) return false;
        if (!csvValues.equals(csvFile.csvValues)) return false;

        return true;
    }

    public int hashCode()
    {
        int result;
        result = (int) escapeDelimiter;
        result = 31 * result + (int) fieldDelimiter;
        result = 31 * result + linesInFile;
        result = 31 * result + csvValues.hashCode();
        return result;
    }
        
}
