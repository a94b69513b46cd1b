package com.vallalio.kernel.manager;

import com.vallalio.exception.GranException;
import com.vallalio.startup.Config;
import com.vallalio.startup.HibernateSession;

import java.io.File;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.FSDirectory;
import org.hibernate.Session;

/**
 * The full-text index of the tasks and messages, a Lucene index in vallalio.indexDir. Each
 * document has the fields TYPE (task or message), ID, TASK (the task's id, or the message's
 * task's) and TEXT (a task's name and description, a message's description; analyzed, not kept).
 */
public class IndexManager extends KernelManager {
    private static Log log = LogFactory.getLog(IndexManager.class);

    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String TASK = "task";
    public static final String TEXT = "text";

    private static final IndexManager instance = new IndexManager();

    protected IndexManager() {
    }

    static IndexManager getInstance() {
        return instance;
    }

    /**
     * Builds the index anew from every task and message of the database.
     */
    public synchronized void index() throws GranException {
        Session session = HibernateSession.currentSession();
        try {
            IndexWriter writer = new IndexWriter(FSDirectory.getDirectory(new File(Config.getProperty("vallalio.indexDir"))), new StandardAnalyzer(),
                    true, IndexWriter.MaxFieldLength.UNLIMITED);
            try {
                int tasks = 0;
                for (Object row : session.createQuery("select t.id, t.name, t.description, t.longtext from Task t").list()) {
                    Object[] t = (Object[]) row;
                    Document doc = document("task", (String) t[0], (String) t[0]);
                    doc.add(new Field(TEXT, t[1] + " " + text(session, (String) t[2], (String) t[3]), Field.Store.NO, Field.Index.ANALYZED));
                    writer.addDocument(doc);
                    tasks++;
                }
                int messages = 0;
                for (Object row : session.createQuery("select m.id, m.task.id, m.description, m.longtext from Message m").list()) {
                    Object[] m = (Object[]) row;
                    Document doc = document("message", (String) m[0], (String) m[1]);
                    doc.add(new Field(TEXT, text(session, (String) m[2], (String) m[3]), Field.Store.NO, Field.Index.ANALYZED));
                    writer.addDocument(doc);
                    messages++;
                }
                writer.optimize();
                log.info("Indexed " + tasks + " tasks and " + messages + " messages");
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            throw new GranException(e);
        }
    }

    private static Document document(String type, String id, String task) {
        Document doc = new Document();
        doc.add(new Field(TYPE, type, Field.Store.YES, Field.Index.NOT_ANALYZED));
        doc.add(new Field(ID, id, Field.Store.YES, Field.Index.NOT_ANALYZED));
        doc.add(new Field(TASK, task, Field.Store.YES, Field.Index.NOT_ANALYZED));
        return doc;
    }

    /**
     * @return the description, or the long text whose master piece it names
     */
    private static String text(Session session, String description, String longtext) {
        if (longtext == null) {
            return description != null ? description : "";
        }
        StringBuilder text = new StringBuilder();
        for (Object piece : session.createQuery("select l.value from Longtext l where l.id = ? or l.reference = ? order by l.order")
                .setString(0, longtext).setString(1, longtext).list()) {
            if (piece != null) {
                text.append(piece);
            }
        }
        return text.toString();
    }
}
