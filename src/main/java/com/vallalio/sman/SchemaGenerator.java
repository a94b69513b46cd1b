/*
 * Turns SQL script templates into a stream of statements handed to a QueryProcessor. Each line
 * either is a directive (#define, #include, #ifdef/#ifndef/#endif, #parsexml) or is SQL that gets
 * its %KEY% placeholders replaced and is added to a statement buffer until a terminator flushes
 * it. main writes the statements to a file through PrintStreamQueryProcessor, while
 * getQueryCollection, getImportConfiguration and getJoinDatabase run them over a database
 * connection through DBQueryProcessor. The definitions list, the placeholders map and the
 * conditional stack are shared by all nested parseFile calls and by the ExportData SAX handler
 * that xml2sql uses to turn XML data into queries. Static helpers escape apostrophes and
 * backslashes for SQL literals.
 */
package com.vallalio.sman;

import com.vallalio.sman.listener.ExtentionFileFilter;
import com.vallalio.sman.tools.GUIProgressBar;
import com.vallalio.sman.tools.ViewProgress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.zip.ZipInputStream;

import javax.swing.JProgressBar;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.tools.bzip2.CBZip2InputStream;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * SchemaGenerator
 *
 * Generates SQL for a database from preprocessed script templates
 *
 */

public class SchemaGenerator {

    // preprocessor statements
    public final static String IFDEF = "#ifdef";
    /**
     * Directives are matched as prefixes at column 0 of a line, so any line that starts with one
     * of these strings is treated as that directive.
     */
    public final static String DEFINE = "#define";
    public final static String INCLUDE = "#include";
    public final static String IFNDEF = "#ifndef";
    public final static String ENDIF = "#endif";
    public final static String PARSEXML = "#parsexml";
    public Collection outCollection = new ArrayList();    //Response keys
    /**
     * Set from the ExportData handler's values after each successful xml2sql run, replacing the
     * previous collection.
     */
    public Collection outValuesCollection; //Response key-values

    /**
     * Names tested by #ifdef/#ifndef and by parseFile's dialect checks (%MSSQL%, %FIREBIRD%,
     * %ORACLE%, %DB2%). The database token is stored with its percent signs, and the same list is
     * given to each query processor and ExportData handler. It only grows, so repeated calls on
     * one instance keep earlier entries.
     */
    public ArrayList<String> definitions = new ArrayList<String>(); // definitions list
    /**
     * One Boolean per open #ifdef/#ifndef, newest first. Lines are emitted only while every entry
     * is true.
     */
    private LinkedList stateStack = new LinkedList(); // state stack
    /**
     * Keys are matched literally against %...% tokens, so a usable key includes its percent signs,
     * e.g. "%DATA%".
     */
    public HashMap<String, String> placeholders = new HashMap<String, String>(); // query placeholders
    /**
     * Set to true by the three database-backed entry points; main never sets it.
     */
    public static boolean sman = false;

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Each message starts with a newline. xml2sql throws the whole accumulated log as its
     * exception message.
     */
    public String errorlog = ""; //error stack

    // query processor executing against the database
    DBQueryProcessor qp;


    /**
     * Passed on only to the DBQueryProcessor that getQueryCollection creates; it stays null until
     * setLocale is called.
     */
    private Locale locale;


    /**
     * Reaches only the processor stored by getQueryCollection. getImportConfiguration and
     * getJoinDatabase use local processors that this call cannot interrupt, and before any
     * getQueryCollection call it does nothing.
     */
    public void interruptQueriesExecution() {
        if (qp != null) {
            qp.interruptQueriesExecution();
        }
    }

    /**
     * Uses arguments to generate script file
     *
     * @param args
     * String array of arguments
     *
     *        upgrade: use the upgrade script by default
     *        -script: script file to process
     *        -out: output SQL file name
     *        -db: database definition name
     *        -data: path to Data XML
     *        -encoding: output file encoding
     *        xxx=yyy: key-values for query placeholders
     */
    public static void main(String[] args)
            throws Exception {
        boolean upgrade = false;
        SchemaGenerator sg = new SchemaGenerator();
        String outFile = "";
        String data = "";
        String script = "";
        String db = "";
        // Given to parseFile, which uses it only when reading #parsexml data; script text itself
        // is read with the platform default charset.
        String encoding = "UTF-8";
        // Charset of the output SQL file. When -encoding is absent, windows-1251 is used below.
        String encodingFile = null;
        for (int i = 0; i < args.length; i++) {
            // Options match by prefix after lowercasing, so "-outfile" also counts as -out. A
            // value is read from the next argument, but the loop does not skip it, so that value
            // is examined again on the next pass. For "-out x.sql", "x.sql" matches no option and
            // has no '=', so it is ignored; a value containing '=' would also become a
            // placeholder.
            if (args[i].toLowerCase(Locale.ENGLISH).startsWith("upgrade")) {
                upgrade = true;
            } else if (args[i].toLowerCase(Locale.ENGLISH).startsWith("-script")) {
                // An option with no following value calls usage(), which ends the process.
                if (i != args.length - 1) {
                    script = args[i + 1];
                } else {
                    sg.usage();
                }

            } else if (args[i].toLowerCase(Locale.ENGLISH).startsWith("-out")) {
                if (i != args.length - 1) {
                    outFile = args[i + 1];
                } else {
                    sg.usage();
                }

            } else if (args[i].toLowerCase(Locale.ENGLISH).startsWith("-data")) {
                if (i != args.length - 1) {
                    data = args[i + 1];
                } else {
                    sg.usage();
                }

            } else if (args[i].toLowerCase(Locale.ENGLISH).startsWith("-db")) {
                if (i != args.length - 1) {
                    db = args[i + 1];
                } else {
                    sg.usage();
                }

            } else if (args[i].toLowerCase(Locale.ENGLISH).startsWith("-encoding")) {
                if (i != args.length - 1) {
                    encodingFile = args[i + 1];
                } else {
                    sg.usage();
                }

            } else {
                // A "key=value" argument becomes placeholder "%key%", split at the first '='. For
                // example, "A=b=c" maps "%A%" to "b=c". An empty key or an empty value ("=x",
                // "x=") calls usage(), and other arguments without '=' are silently ignored.
                int j = 0;
                if ((j = args[i].indexOf("=")) != -1) {
                    if (j == 0 || args[i].length() == j + 1) {
                        sg.usage();
                    } else {
                        sg.putPlaceHolder("%" + args[i].substring(0, j) + "%", args[i].substring(j + 1));
                    }
                }
            }
        }
        // Both -db and -out are required.
        if (db.length() == 0 || outFile.length() == 0) {
            sg.usage();
        }

        // For example, "-db ORACLE" adds "%ORACLE%", the exact form that parseFile's dialect
        // checks and #ifdef tokens compare against.
        sg.definitions.add("%" + db + "%");    //Put database placholder
        if (data.length() == 0)
            data = "resources/sql/LAST/en_blank.xml";
        // Lets scripts refer to the data path as %DATA%, for instance on a #parsexml line, whose
        // text goes through placeholder substitution.
        sg.putPlaceHolder("%DATA%", data);
        // This relative name is first looked up under etc/resources/sql/ by parseFile.
        if (script.length() == 0) {
            if (upgrade) {
                script = "update-35-40/script.gsql";
            } else {
                script = "LAST/script.gsql";
            }
        }
        try {
            PrintStream ps;
            if (encodingFile != null)
                ps = new PrintStream(new FileOutputStream(outFile), true, encodingFile);
            else
                ps = new PrintStream(new FileOutputStream(outFile), true, "windows-1251");
            // The processor receives the same definitions list, so dialect tokens added here are
            // visible to it.
            sg.parseFile(script, new PrintStreamQueryProcessor(ps, sg.definitions), encoding);
            ps.close();
            System.out.println(I18n.getString("SCRIPT_SUCCESSFULLY_GENERATED") + " : " + db);
        } catch (IOException e) {
            System.out.println("File writing error :" + e.getMessage());
            sg.errorlog += "\nFile writing error :" + e.getMessage();
        }
    }

    /**
     * Registers the data path (only when dataFile is non-null) and the database token, runs the
     * script over a fresh connection, then closes it. The processor is kept in the qp field so
     * interruptQueriesExecution can reach it. The result is whatever the processor's getFailed
     * reports.
     */
    public int getQueryCollection(String fileName, File dataFile, String sgenName, ViewProgress bar, String encoding) throws Exception {
        sman = true;
        if (dataFile != null)
            putPlaceHolder("%DATA%", dataFile.getAbsolutePath());
        definitions.add("%" + sgenName + "%");    //Put database placholder

        Connection con = Database.getConnection();
        qp = new DBQueryProcessor(con, bar, definitions);
        qp.setLocale(locale);
        parseFile(fileName, qp, encoding);
        bar.setValue(100);
        con.close();

        return qp.getFailed();
    }

    /**
     * Picks the usage text by whether os.name contains "win", waits for one byte from standard
     * input, then exits with status 0. Because of this, a call here never returns to the argument
     * parsing. Errors while printing or reading are swallowed.
     */
    public void usage() {
        try {
            if (System.getProperty("os.name").toLowerCase(Locale.ENGLISH).indexOf("win") != -1) {
                System.out.println(I18n.getString("WIN_SCHEMA_GENERATOR_USAGE"));
            } else {
                System.out.println(I18n.getString("LINUX_SCHEMA_GENERATOR_USAGE"));
            }
            // waiting for user input
            System.out.println(I18n.getString("PRESS_ENTER_TO_CONTINUE"));
            System.in.read();

        } catch (Exception e) {
        }

        System.exit(0);
    }

    /**
     * Parses input file and passes lines (queries) to qp.
     *
     * @param fileName
     * Name of file to parse
     * @param qp
     * QueryProcessor instance to receive the queries.
     */
    public void parseFile(String fileName, QueryProcessor qp, String encoding)
            throws Exception {

        String line;
        BufferedReader dis;

        try {
            try {

                // Looks under etc/resources/sql/ first; on any failure the name is opened as
                // given, relative to the working directory or absolute.
                InputStream inputStream = new FileInputStream(new File("etc/resources/sql/" + fileName));
                dis = new BufferedReader(new InputStreamReader(inputStream));

            } catch (Exception ex) {
                dis = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
            }

            // read the lines of the file
            StringBuffer oneLine;
            // Holds the statement being built across lines. It is local to each call, so an
            // #include builds its own statements, and text after the last terminator in a file is
            // never sent.
            StringBuffer sqlpart = new StringBuffer("");
            while ((line = dis.readLine()) != null) {

                // Only a '#' in column 0 marks a directive; an indented '#' line is treated as
                // SQL.
                oneLine = new StringBuffer(line);

                // preprocessor statement
                if (oneLine.indexOf("#") == 0) {
                    // define
                    if ((oneLine.indexOf(DEFINE) == 0) && this.parsingEnabled()) {
                        // #define and #include take effect only while every enclosing condition is
                        // true.
                        parseDefine(oneLine);
                    }
                    // include
                    else if ((oneLine.indexOf(INCLUDE) == 0) && this.parsingEnabled()) {
                        parseInclude(oneLine, qp, encoding);
                    }
                    // ifdef
                    else if (oneLine.indexOf(IFDEF) == 0) {
                        // Conditional directives are handled even inside a false block, so nested
                        // #ifdef/#endif pairs stay balanced on the stack.
                        parseIfdef(oneLine);
                    }
                    // ifndef
                    else if (oneLine.indexOf(IFNDEF) == 0) {
                        parseIfndef(oneLine);
                    }
                    // endif
                    else if (oneLine.indexOf(ENDIF) == 0) {
                        parseEndif();
                    }
                   // -- xml2sql--
                   else if (oneLine.indexOf(PARSEXML) == 0) {
                       // Placeholders on the whole directive line are replaced first, and xml2sql
                       // then drops everything up to the first space. "#parsexml %DATA%", with
                       // %DATA% = "resources/sql/LAST/en_blank.xml", therefore parses that path.
                       xml2sql(processPlaceholders(oneLine).toString(), qp, encoding);

                   }

                } else {
                    // ordinary SQL
                    if (this.parsingEnabled()) {
                        // Substitution happens before terminator detection, so a placeholder value
                        // ending in ';' can end a statement.
                        oneLine = processPlaceholders(oneLine);
                        int indcomma = oneLine.lastIndexOf(";");
                        // For MSSQL a line starting with "go"/"GO", and for Firebird one starting
                        // with "commit"/"COMMIT", flushes the buffer. The keyword line itself is
                        // appended, so "CREATE TABLE t (a int) " followed by "GO" is sent as
                        // "CREATE TABLE t (a int) GO". The test is a prefix match and takes
                        // precedence over the ';' check.
                        boolean go = (definitions.contains("%MSSQL%") && (oneLine.indexOf("go") == 0 || oneLine.indexOf("GO") == 0)) ||
                                (definitions.contains("%FIREBIRD%") && (oneLine.indexOf("commit") == 0 || oneLine.indexOf("COMMIT") == 0));
                        if (go) {
                            sqlpart.append(oneLine);
                            qp.process(new Query(sqlpart.toString()));
                            sqlpart = new StringBuffer("");
                        } else if (indcomma > -1 && indcomma == (oneLine.length() - 1)) {
                            // A statement ends only when ';' is the very last character after
                            // placeholder substitution, so trailing spaces keep the line
                            // accumulating. Lines are joined with a single space: "SELECT a" then
                            // "FROM t;" gives "SELECT a FROM t".
                            sqlpart.append(oneLine.substring(0, oneLine.lastIndexOf(";")));
                            if (definitions.contains("%ORACLE%") || definitions.contains("%DB2%")) { // only for oracle and db2
                                // readLine strips line ends and lines are joined with a space, so
                                // any newline here comes from a placeholder value. Each one
                                // becomes a chr(10) concatenation inside the string literal.
                                SchemaGenerator.replace(sqlpart, "\n", "\'\n||chr(10)||\'"); // split newlines into chr(10) concatenation
                            }
                            qp.process(new Query(sqlpart.toString()));
                            // A fresh buffer is started for the next statement.
                            sqlpart = new StringBuffer("");
                        } else if (oneLine.length() > 0) {
                            // Lines that are empty after substitution add nothing; other lines are
                            // followed by one space.
                            sqlpart.append(oneLine).append(' ');
                        }
                    }
                }
            }

            dis.close();
        } catch (Exception e) { // Catch exception if any
            System.out.println("File error: resources/sql/" + fileName);
            errorlog += "\nFile error: " + e;
            throw e;
        }
    }

    /**
     * @return boolean: if lines should be written to the file or not.
     */
    private boolean parsingEnabled() {
        // No open conditional means top-level text, which is always emitted.
        if (stateStack.isEmpty()) {
            return true;
        }

        // AND over every level. A stack of [true, false] gives false, so an inner true #ifdef
        // cannot re-enable an outer false block.
        boolean b = true;
        Iterator e = stateStack.iterator();
        while (e.hasNext()) {
            b &= ((Boolean) e.next()).booleanValue();
        }
        return b;
    }

    /**
     * Processes queries to replace found placeholders with their values.
     *
     * @param buff StringBuffer to process
     * @return StringBuffer Processed StringBuffer
     */
    private StringBuffer processPlaceholders(StringBuffer buff)
            throws Exception {
        // Every key found is replaced at its first remaining occurrence, and duplicates appear
        // once per occurrence, so "%A%-%A%" has both copies replaced. An undefined key is removed,
        // e.g. "%X%" becomes "". Values are trimmed, which drops the trailing space that
        // parseDefine leaves on multi-word values.
        Collection found = getPlaceholders(buff); //get placeholders
        Iterator it = found.iterator();
        String k;
        String val;
        while (it.hasNext()) {
            k = (String) it.next();
            val = "";
            if (placeholders.containsKey(k)) {
                val = placeholders.get(k).trim();
            }
            // replace the placeholder with the value
            int n = buff.indexOf(k);
            buff.replace(n, n + k.length(), val);
        }
        return buff;
    }

    /**
     * Returns a Collection of placeholders.
     *
     * @param str
     * Query String.
     * @return Collection of placeholder keys
     */
    private Collection getPlaceholders(StringBuffer str)
            throws Exception {
        // Pairs '%' signs left to right: "a %X% b %Y%" yields ["%X%", "%Y%"]. A line with an odd
        // number of '%' signs, such as LIKE 'a%', throws "Invalid placeholder", and "%%" is taken
        // as a key.
        Collection result = new ArrayList();

        int ind1 = -1;
        int ind2 = -1;
        String s;

        for (ind1 = str.indexOf("%");
             -1 != ind1;
             ind1 = str.indexOf("%", ind2 + 1)) {
            //ind1 is at the opening %
            //ind2 is at the closing %
            ind2 = str.indexOf("%", ind1 + 1);
            if (-1 == ind2) {
                throw new Exception("Invalid placeholder");
            }

            s = str.substring(ind1, ind2 + 1);
            result.add(s);
        }

        return result;
    }

    /**
     * Creates or overwrites a key-value for placeholders.
     * <p/>
     * <br><br>Format : #define "key" "value"
     * <br>OR : #define "key"
     * <br>If no "value" given (will be defined as blank value)
     *
     * @param str Command arguments
     */
    private void parseDefine(StringBuffer str) {
        // Tokens are split on whitespace with any quotes kept, so the key is stored exactly as
        // written. Only a key written with its percent signs, e.g. %LANG%, can match a
        // placeholder.
        StringTokenizer t = new StringTokenizer(str.toString());
        String k;
        String s1;

        // The value is the remaining tokens joined by single spaces plus a trailing space:
        // "#define %T% big   table" stores "big table ". This form does not add the key to
        // definitions, so #ifdef does not see it.
        if (2 < t.countTokens()) {
            // e.g. #define "KEY" "VALUE"
            t.nextToken(); // skip the first token = DEFINE
            k = t.nextToken();
            s1 = "";
            while (t.hasMoreTokens()) {
                s1 += t.nextToken() + " ";
            }

            placeholders.put(k, s1);
        }

        // countTokens reports only unread tokens, so after the branch above has consumed
        // everything this sees 0; the three checks can never all fire for one line.
        if (2 == t.countTokens()) {
            // e.g. #define "KEY"
            t.nextToken(); // skip the first token = DEFINE
            k = t.nextToken();
            definitions.add(k);
            placeholders.put(k, "");
        }

        // A bare "#define" leaves one token.
        if (1 == t.countTokens()) {
            System.out.println("Not enough parameters in #define directive");
            errorlog += "\nNot enough parameters in #define directive";
        }
    }

    /**
     * Parse a file as #include.
     *
     * @param str file name
     * @param qp query processor
     */
    private void parseInclude(StringBuffer str, QueryProcessor qp, String encoding)
            throws Exception {

        // Exactly two tokens are required, so a file name containing spaces is rejected. The first
        // and last characters of the name token are dropped unchecked: #include "tables.gsql"
        // reads tables.gsql. The included file shares the conditional stack, definitions and
        // placeholders.
        StringTokenizer t = new StringTokenizer(str.toString());
        if (2 == t.countTokens()) {
            // format is #include "filename"
            t.nextToken(); // skip the first token = INCLUDE
            StringBuffer fileName = new StringBuffer(t.nextToken());
            fileName.deleteCharAt(0);
            fileName.deleteCharAt(fileName.length() - 1);
            this.parseFile(fileName.toString(), qp, encoding);
        } else {
            System.out.println("Incorrect format of #include directive");
            errorlog += "\nIncorrect format of #include directive";
        }
    }


    /**
     * IFDEF begins conditional block.
     *
     * @param str arguments
     */
    private void parseIfdef(StringBuffer str) {
        // Everything after the directive is the condition; "#ifdef %ORACLE% || %DB2%" pushes true
        // when either token is defined.
        String cond = str.substring(IFDEF.length()).trim();
        stateStack.addFirst(evalExpr(cond));
    }

    /**
     * Begins conditional block.
     *
     * @param str IFNDEF arguments
     */
    private void parseIfndef(StringBuffer str) {
        String cond = str.substring(IFNDEF.length()).trim();
        // The negated OR: "#ifndef A || B" is true only when neither name is defined.
        stateStack.addFirst(!evalExpr(cond));
    }

    /**
     * Parse a #endif directive.
     */
    private void parseEndif() {
        // An #endif with no open block throws NoSuchElementException, which parseFile logs and
        // rethrows.
        stateStack.removeFirst();
    }

    /**
     * Evaluates definition names and || (OR) -operator
     * <p/>
     * Leave out first "if defined" part of expression : e.g. Evaluates evaluateExpr("EMPTY || BLANK")
     *
     * @param expr expression
     * @return boolean meaning
     */
    private boolean evalExpr(String expr) {
        // Only OR is understood. Any token other than "||", including "&&", is looked up as a
        // name, and an empty expression is false.
        StringTokenizer t = new StringTokenizer(expr);

        while (t.hasMoreTokens()) {
            String token = t.nextToken();
            if ("||".equals(token)) {
                continue; // skip || (or)-operator
            }

            boolean b = definitions.contains(token);
            if (b) {
                return b;
            }
        }

        return false;
    }

    public void xml2sql(String file, String encoding)
            throws Exception {
        // Parses without a query processor. The argument must still start with a command word,
        // because the text before the first space is dropped.
        this.xml2sql(file, null, encoding);
    }

    public void xml2sql(String file, QueryProcessor qp, String encoding)
            throws Exception {
        // create and configure parser
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        // do not resolve external entities or DTDs
        saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        saxParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        SAXParser saxParser = saxParserFactory.newSAXParser();
        XMLReader reader = saxParser.getXMLReader();

        // create and register handler
        ExportData ed = new ExportData(placeholders, definitions, qp, null, false);
        reader.setContentHandler(ed);
        // skip command ...
        int space = file.indexOf(" ");
        file = file.substring(space).trim();

        // parse the file

        try {
            // A name not found on disk is loaded through the system class loader. If that fails,
            // the error is reported to the caller.
            if (!new File(file).exists()) {
                try {
                    Reader input;
                    if (encoding != null)
                        input = new BufferedReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream(file), encoding));
                    else
                        input = new BufferedReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream(file)));
                    reader.parse(new InputSource(input));

                } catch (Exception ex) {
                    System.out.println("File not found : " + file);
                    errorlog += "\nFile not found : " + file;
                    throw ex;
                }
            } else {
                File f = new File(file);

                // The format is chosen by extension. A zip archive contributes only its first
                // entry.
                String extention = ExtentionFileFilter.getFileExtension(f);
                if (extention.equals("zip")) {
                    ZipInputStream zip = new ZipInputStream(new FileInputStream(f));
                    zip.getNextEntry();
                    Reader input;
                    if (encoding != null)
                        input = new BufferedReader(new InputStreamReader(zip, encoding));
                    else
                        input = new BufferedReader(new InputStreamReader(zip));

                    reader.parse(new InputSource(input));

                } else if (extention.equals("bz2")) {
                    FileInputStream fileInputStream = new FileInputStream(f);
                    // Ant's CBZip2InputStream expects the two-byte "BZ" signature to have been
                    // consumed already.
                    fileInputStream.read();
                    fileInputStream.read();
                    CBZip2InputStream zip = new CBZip2InputStream(fileInputStream);
                    Reader input;
                    if (encoding != null)
                        input = new BufferedReader(new InputStreamReader(zip, encoding));
                    else
                        input = new BufferedReader(new InputStreamReader(zip));

                    reader.parse(new InputSource(input));

                } else {

                    FileInputStream inputStream = new FileInputStream(file);
                    Reader input;
                    if (encoding != null)
                        input = new BufferedReader(new InputStreamReader(inputStream, encoding));
                    else
                        input = new BufferedReader(new InputStreamReader(inputStream));

                    reader.parse(new InputSource(input));
                }
            }

        } catch (Exception e) {
            // Any failure becomes a plain Exception whose message is the entire error log, earlier
            // entries included; the original exception type is not kept.
            errorlog += "\n" + e.getMessage();
            throw new Exception(errorlog);
        }

        // return the original collection from handler
        outValuesCollection = ed.values;
    }

    /**
     * A file that does not exist is skipped silently, and the task number the handler ends with is
     * still returned. The InputSource gets raw bytes, so the parser picks the charset from the XML
     * declaration.
     */
    public Integer xml2sql(File file, QueryProcessor qp, int number, boolean isJoinDB)
            throws Exception {
        // parser
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        // do not resolve external entities or DTDs
        saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        saxParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        SAXParser saxParser = saxParserFactory.newSAXParser();
        XMLReader reader = saxParser.getXMLReader();
        // create and register handler
        ExportData ed = new ExportData(placeholders, definitions, qp, number, isJoinDB);
        reader.setContentHandler(ed);

        // parse the file
        try {
            if (file.exists())
                reader.parse(new InputSource(new FileInputStream(file)));
        } catch (Exception e) {
            errorlog += "\n" + e.getMessage();
            throw new Exception(errorlog);
        }

        // return the original collection from handler
        outValuesCollection = ed.values;
        // The caller's starting number goes into the handler, and the value returned here replaces
        // it.
        return ed.getTaskNumber();
    }

    /**
     * Escape single apostrophe and backslash characters.
     * @param s value to escape
     * @return escaped value
     */
    public static String replace(String s) {
        return replace(s, true);
    }

    /**
     * Escape single apostrophe characters and, optionally, backslashes.
     * @param s value to escape
     * @param replaceSlash whether backslashes are escaped too
     * @return escaped value
     */
    public static String replace(String s, boolean replaceSlash) {
        String out = replace1(s);
        // Apostrophes are doubled before backslashes are doubled. The two passes do not interact,
        // since neither adds the other's character.
        return replaceSlash ? replace2(out) : out;
    }

    /**
     * Escape single apostrophe characters.
     * @param s value to escape
     * @return escaped value
     */
    private static String replace1(String s) {
        // Each apostrophe is copied as two, working through the remaining suffix. "it's" becomes
        // "it''s", and a trailing one returns early: "a'" gives "a''".
        String ret = "";
        if (s.indexOf("'") == -1) {
            return s;
        }
        int i = 0;
        while ((i = s.indexOf("'")) != -1) {
            ret = ret + s.substring(0, i) + "''";
            if (i == s.length() - 1) {
                return ret;
            }
            s = s.substring(i + 1);

        }
        ret = ret + s;
        return ret;
    }

    /**
     * Escape Backslash characters.
     * @param s value to escape
     * @return escaped value
     */
    private static String replace2(String s) {
        // The same scan for backslashes: "C:\dir" becomes "C:\\dir".
        String ret = "";
        if (s.indexOf("\\") == -1) {
            return s;
        }

        int i = 0;
        while ((i = s.indexOf("\\")) != -1) {
            ret = ret + s.substring(0, i) + "\\\\";
            if (i == s.length() - 1) {
                return ret;
            }
            s = s.substring(i + 1);

        }
        ret = ret + s;
        return ret;
    }

    private void putPlaceHolder(String key, String val) {
        placeholders.put(key, val);
    }

    public static void replace(StringBuffer sb, String what, String with) {
        if (sb == null || what == null || with == null) {
            throw new NullPointerException("Can't replace '" + what + "' with '" + with + "'");
        }

        // The search resumes after the inserted text, so a replacement that contains the searched
        // text cannot loop. parseFile's "\n" to "'\n||chr(10)||'" relies on this.
        int offset = 0;
        int index;
        while ((index = sb.toString().indexOf(what, offset)) > -1) {
            sb.replace(index, index + what.length(), with);
            offset = index + with.length();
        }
    }

    /**
     * Reads the current task number, then drops the foreign keys and indexes found in the two
     * scripts. It loads the XML data with join mode off, recreates the constraints and indexes by
     * running the same scripts, and stores the new task number. This order loads the data while
     * those constraints and indexes are absent. The caller's bar only moves through fixed steps,
     * and the processor gets its own GUIProgressBar.
     */
    public int getImportConfiguration(String constrFile, String indicesFile, File dataFile, JProgressBar bar, String encoding)
            throws Exception {
        sman = true;
        Connection con = Database.getConnection(); //Getting Connection
        int number = Database.getTaskNumber(con);
        DBQueryProcessor qp = new DBQueryProcessor(con, new GUIProgressBar(), definitions);
        bar.setValue(10);
        deleteConstraints(constrFile, qp);
        bar.setValue(20);
        deleteIndices(indicesFile, qp);
        bar.setValue(30);
        number = xml2sql(dataFile, qp, number, false);
        bar.setValue(80);
        parseFile(constrFile, qp, encoding);
        bar.setValue(90);
        parseFile(indicesFile, qp, encoding);
        bar.setValue(100);
        Database.setTaskNumber(qp, number);
        con.close();
        return qp.getFailed();
    }

    /**
     * Same sequence as getImportConfiguration; the only difference is that xml2sql runs with join
     * mode on.
     */
    public int getJoinDatabase(String constrFile, String indicesFile, File dataFile, JProgressBar bar, String encoding)
            throws Exception {
        sman = true;
        Connection con = Database.getConnection(); //Getting Connection
        int number = Database.getTaskNumber(con);
        DBQueryProcessor qp = new DBQueryProcessor(con, new GUIProgressBar(), definitions);
        bar.setValue(10);
        deleteConstraints(constrFile, qp);
        bar.setValue(20);
        deleteIndices(indicesFile, qp);
        bar.setValue(30);
        number = xml2sql(dataFile, qp, number, true);
        bar.setValue(80);
        parseFile(constrFile, qp, encoding);
        bar.setValue(90);
        parseFile(indicesFile, qp, encoding);
        bar.setValue(100);
        Database.setTaskNumber(qp, number);
        con.close();
        return qp.getFailed();
    }

    /**
     * Reads the script only from ./etc/resources/sql/, with no fallback, lowercases it and splits
     * it on the %go% separator. A block like "alter table orders add  %add_obrace% constraint fk_c
     * foreign key (c) ..." becomes " ALTER TABLE  orders  DROP CONSTRAINT  fk_c  ; ". The "add
     * %add_obrace%" match needs exactly two spaces, and names come out lowercase.
     */
    public void deleteConstraints(String fileName, QueryProcessor qp) throws Exception {
        StringBuffer result = new StringBuffer();

        InputStream inputStream = new FileInputStream(new File("./etc/resources/sql/" + fileName));

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        while ((line = reader.readLine()) != null) {
            result.append(line).append("\n");
        }
        reader.close();
        for (String alter : result.toString().toLowerCase(Locale.ENGLISH).split("%go%")) {
            alter = alter.trim();
            if (alter.indexOf("alter table") != -1 && alter.indexOf("add  %add_obrace%") != -1 &&
                    alter.indexOf("constraint") != -1 && alter.indexOf("foreign key") != -1) {
                StringBuffer sql = new StringBuffer(" ALTER TABLE ");
                sql.append(alter.substring(alter.indexOf("alter table") + "alter table".length(), alter.indexOf("add  %add_obrace%")));
                sql.append(" DROP CONSTRAINT ");
                sql.append(alter.substring(alter.indexOf("constraint") + "constraint".length(), alter.indexOf("foreign key")));
                sql.append(" ; ");
                // These statements skip placeholder substitution and go straight to the processor.
                qp.process(new Query(sql.toString()));
            }
        }
    }

    /**
     * Same read-and-split as deleteConstraints. "create index ix_a on t(a)" gives " DROP INDEX
     * ix_a ; ", with no table name. "create unique index" does not contain "create index", so
     * unique indexes fall to the second branch.
     */
    public void deleteIndices(String fileName, QueryProcessor qp) throws Exception {
        StringBuffer result = new StringBuffer();

        InputStream inputStream = new FileInputStream(new File("./etc/resources/sql/" + fileName));

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        while ((line = reader.readLine()) != null) {
            result.append(line).append("\n");
        }
        reader.close();
        for (String alter : result.toString().toLowerCase(Locale.ENGLISH).split("%go%")) {
            alter = alter.trim();
            if (alter.indexOf("create index") != -1 && alter.indexOf(" on ") != -1) {
                StringBuffer sql = new StringBuffer(" DROP INDEX ");
                sql.append(alter.substring(alter.indexOf("create index") + "create index".length(), alter.indexOf(" on ")));
                sql.append(" ; ");
                qp.process(new Query(sql.toString()));
            } else if (alter.indexOf("create unique index") != -1) {
                StringBuffer sql = new StringBuffer(" DROP INDEX ");
                sql.append(alter.substring(alter.indexOf("create unique index") + "create unique index".length(), alter.indexOf(" on ")));
                sql.append(" ; ");
                qp.process(new Query(sql.toString()));
            }
        }
    }

}
