/*
 * Writes a copy of a CSVFile as text to a UTF-8 file or a StringWriter: the header line, then one
 * line per row up to the longest column, each followed by the platform line separator. The target
 * is opened when the object is built and writeCSVFile closes it, so one write per object succeeds;
 * toString runs that write and returns the text for the StringWriter form.
 */
package com.mc.common.util.file;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

public class CSVFileWriter extends CSVFile
{
    BufferedWriter fileWriter;
    String fileName;
    private StringWriter stringWriter;
    
    public CSVFileWriter(CSVFile csvFile, StringWriter stringWriter)
    {
        // The copy shares the source's column lists, so later edits to the source show in the
        // output.
        super(csvFile);
        this.stringWriter = stringWriter;
        fileWriter = new BufferedWriter(stringWriter);
        
    }
    
    public CSVFileWriter(CSVFile csvFile, String fileName) throws IOException
    {
        super(csvFile);
        init(fileName);
    }
    
    public CSVFileWriter(CSVFile csvFile, File f1) throws IOException
    {
        super(csvFile);
        createOutputStreamStrea(f1);
    }

    public CSVFileWriter(CSVFile  file,
                         String    fileName,
                         char      fieldDelimiter,
                         char      escapeCharacter) throws IOException
    {
        super(file, fieldDelimiter, escapeCharacter);
        init(fileName);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
        
    protected void init(String fileName) throws UnsupportedEncodingException, FileNotFoundException
    {
        this.fileName = fileName;
        File f1 = new File(fileName);
        createOutputStreamStrea(f1);
    }

    /**
     * FileOutputStream without append empties an existing file here, before anything is written;
     * fileName becomes the absolute path, also when set through init.
     */
    protected void createOutputStreamStrea(File f1) throws UnsupportedEncodingException, FileNotFoundException
    {
        fileName = f1.getAbsolutePath();
        OutputStreamWriter fileStream = new OutputStreamWriter(new FileOutputStream(f1),"UTF-8");
        fileWriter = new BufferedWriter(fileStream);
    }

    public BufferedWriter getFileWriter() {
        return fileWriter;
    }

    public void setFileWriter(BufferedWriter fileWriter) {
        this.fileWriter = fileWriter;
    }
    
    public void writeCSVFile() throws IOException
    {
        // With no columns it returns before writing or closing, leaving the writer open.
        if(csvValues.keySet().size() == 0 )
            return;
        
        String firstRow = formatHeader();
         
        fileWriter.write(firstRow);       
        fileWriter.newLine();
        int maxLines = getLinesInFile();
        
        for(int i =0; i<maxLines; i++){
            String eachLine = formatLine(i);
            fileWriter.write(eachLine);
            fileWriter.newLine();
        }
        
        fileWriter.close();
        
     }
    
    public String toString(){
        try{
            writeCSVFile();
        }catch (Exception e){
            
        }
        if (stringWriter != null)
            return stringWriter.toString();
        // For file targets this is the BufferedWriter's own object string, not the CSV text.
        return fileWriter.toString();
    }
}
