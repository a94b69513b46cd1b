package com.vallalio.kernel.manager;

import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.model.Task;
import com.vallalio.startup.Config;
import com.vallalio.startup.HibernateSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.hibernate.Session;

/**
 * The full-text index of the tasks and messages, a Lucene index in vallalio.indexDir. Each
 * document has the fields TYPE (task or message), ID, TASK (the task's id, or the message's
 * task's) and TEXT (a task's name and description, a message's description; analyzed, not kept).
 */
public class IndexManager extends KernelManager {
    private static Log log = LogFactory.getLog(IndexManager.class);

    /**
     * These are the field names stored in the index. Renaming one needs a full index() rebuild,
     * because existing documents keep the old name.
     */
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String TASK = "task";
    public static final String TEXT = "text";

    private static final IndexManager instance = new IndexManager();

    protected IndexManager() {
    }

    /**
     * Package-private, so other kernel classes reach the index only through this accessor.
     */
    static IndexManager getInstance() {
        return instance;
    }

    /**
     * Builds the index anew from every task and message of the database.
     */
    public synchronized void index() throws GranException {
        Session session = HibernateSession.currentSession();
        try {
            // The true flag replaces any existing index. UNLIMITED indexes every word, however
            // long the text.
            IndexWriter writer = new IndexWriter(FSDirectory.getDirectory(new File(Config.getProperty("vallalio.indexDir"))), new StandardAnalyzer(),
                    true, IndexWriter.MaxFieldLength.UNLIMITED);
            try {
                int tasks = 0;
                // All tasks are indexed first, then all messages. Each query loads all of its rows
                // at once.
                for (Object row : session.createQuery("select t.id, t.name, t.description, t.longtext from Task t").list()) {
                    Object[] t = (Object[]) row;
                    writer.addDocument(document(session, (String) t[0], (String) t[1], (String) t[2], (String) t[3]));
                    tasks++;
                }
                int messages = 0;
                for (Object row : session.createQuery("select m.id, m.task.id, m.description, m.longtext from Message m").list()) {
                    writer.addDocument(message(session, (Object[]) row));
                    messages++;
                }
                // Merges the segments so searches run faster. This is done only on a full rebuild.
                writer.optimize();
                log.info("Indexed " + tasks + " tasks and " + messages + " messages");
            } finally {
                // Closed even when indexing fails, so the write lock is released.
                writer.close();
            }
        } catch (IOException e) {
            throw new GranException(e);
        }
    }

    /**
     * Brings the documents of the task and its messages up to date: drops them, and adds them anew
     * if the task is there. Nothing is done while there is no index yet (start-up builds it).
     */
    public synchronized void indexTask(String taskId) throws GranException {
        Directory dir = directory();
        // With no index yet there is nothing to update, because start-up builds the index.
        if (dir == null) {
            return;
        }
        Session session = HibernateSession.currentSession();
        try {
            // The false flag opens the existing index for update instead of replacing it.
            IndexWriter writer = new IndexWriter(dir, new StandardAnalyzer(), false, IndexWriter.MaxFieldLength.UNLIMITED);
            try {
                Task task = (Task) session.get(Task.class, taskId);
                // The TASK term matches the task's own document and all of its messages, because
                // each carries the task id. Deleting before adding keeps one document per task and
                // per message.
                writer.deleteDocuments(new Term(TASK, taskId));
                // A deleted task only loses its documents.
                if (task != null) {
                    writer.addDocument(document(session, taskId, task.getName(), task.getDescription(), task.getLongtext()));
                    for (Object row : session.createQuery("select m.id, m.task.id, m.description, m.longtext from Message m where m.task.id = :task")
                            .setString("task", taskId).list()) {
                        writer.addDocument(message(session, (Object[]) row));
                    }
                }
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            throw new GranException(e);
        }
    }

    /**
     * @param text a query in Lucene's syntax over the texts of tasks and messages
     * @return the ids of the tasks it finds (a message finds its task), the best match first
     * @throws UserException if the query cannot be read
     */
    public List<String> search(String text) throws GranException {
        try {
            // A max of 0 looks at every document. The keys keep the hits' order, best first, with
            // each task once.
            return new ArrayList<String>(hits(new QueryParser(TEXT, new StandardAnalyzer()).parse(text), 0).keySet());
        } catch (ParseException e) {
            throw new UserException("The query cannot be read: " + e.getMessage());
        }
    }

    /**
     * @return the tasks whose texts share the most words with the task's name and description
     * (the first thousand characters), at most ten, with their scores, the best match first
     */
    public Map<String, Float> findSimilar(String taskId) throws GranException {
        Session session = HibernateSession.currentSession();
        Task task = (Task) session.get(Task.class, taskId);
        // The task must exist.
        String text = task.getName() + " " + text(session, task.getDescription(), task.getLongtext());
        try {
            // escape makes query syntax count as plain words. The text is cut to 1000 characters,
            // so a 2500-character text keeps its first 1000.
            Query words = new QueryParser(TEXT, new StandardAnalyzer()).parse(QueryParser.escape(text.substring(0, Math.min(text.length(), 1000))));
            BooleanQuery query = new BooleanQuery();
            // Only task documents that match the words, never the task itself.
            query.add(new TermQuery(new Term(TYPE, "task")), BooleanClause.Occur.MUST);
            query.add(words, BooleanClause.Occur.MUST);
            query.add(new TermQuery(new Term(ID, taskId)), BooleanClause.Occur.MUST_NOT);
            // At most ten documents are looked at. Since all of them are tasks, that means at most
            // ten tasks.
            return hits(query, 10);
        } catch (ParseException e) {
            throw new GranException(e);
        }
    }

    /**
     * @param max the most documents to look at, 0 for all
     * @return the tasks of the documents found, each with its best score, the best first; none
     * while there is no index
     */
    private Map<String, Float> hits(Query query, int max) throws GranException {
        Map<String, Float> tasks = new LinkedHashMap<String, Float>();
        Directory dir = directory();
        if (dir == null) {
            return tasks;
        }
        try {
            IndexSearcher searcher = new IndexSearcher(dir);
            try {
                // With no limit, every document is looked at. Math.max keeps the count at least 1
                // when the index is empty.
                for (ScoreDoc hit : searcher.search(query, null, max > 0 ? max : Math.max(1, searcher.maxDoc())).scoreDocs) {
                    // A message hit stands for its task. Hits come best first, so the first score
                    // kept for a task is its best one.
                    String task = searcher.doc(hit.doc).get(TASK);
                    if (!tasks.containsKey(task)) {
                        tasks.put(task, hit.score);
                    }
                }
            } finally {
                searcher.close();
            }
        } catch (IOException e) {
            throw new GranException(e);
        }
        return tasks;
    }

    /**
     * @return the index's folder, null if there is no index (yet)
     */
    private static Directory directory() throws GranException {
        String folder = Config.getProperty("vallalio.indexDir");
        try {
            // An unset vallalio.indexDir means there is no index.
            Directory dir = folder != null ? FSDirectory.getDirectory(new File(folder)) : null;
            // A folder that exists but holds no index counts as no index.
            return dir != null && IndexReader.indexExists(dir) ? dir : null;
        } catch (IOException e) {
            throw new GranException(e);
        }
    }

    private static Document document(Session session, String id, String name, String description, String longtext) {
        Document doc = document("task", id, id);
        // TEXT is not stored: documents can be found by it, but the text cannot be read back.
        doc.add(new Field(TEXT, name + " " + text(session, description, longtext), Field.Store.NO, Field.Index.ANALYZED));
        return doc;
    }

    /**
     * @param m the message's id, task, description and long text
     */
    private static Document message(Session session, Object[] m) {
        Document doc = document("message", (String) m[0], (String) m[1]);
        doc.add(new Field(TEXT, text(session, (String) m[2], (String) m[3]), Field.Store.NO, Field.Index.ANALYZED));
        return doc;
    }

    private static Document document(String type, String id, String task) {
        Document doc = new Document();
        // NOT_ANALYZED keeps the whole value as one term. This lets TermQuery and deleteDocuments
        // match exact types and ids.
        doc.add(new Field(TYPE, type, Field.Store.YES, Field.Index.NOT_ANALYZED));
        doc.add(new Field(ID, id, Field.Store.YES, Field.Index.NOT_ANALYZED));
        doc.add(new Field(TASK, task, Field.Store.YES, Field.Index.NOT_ANALYZED));
        return doc;
    }

    /**
     * @return the description, or the long text whose master piece it names
     */
    private static String text(Session session, String description, String longtext) {
        // With no long text, the description is used, or "" so that the word "null" is never
        // indexed.
        if (longtext == null) {
            return description != null ? description : "";
        }
        StringBuilder text = new StringBuilder();
        // Joins the master piece (matched by id) and its pieces (matched by reference) in their
        // order. The description is then left out.
        for (Object piece : session.createQuery("select l.value from Longtext l where l.id = ? or l.reference = ? order by l.order")
                .setString(0, longtext).setString(1, longtext).list()) {
            // Null pieces are skipped, because StringBuilder would append them as "null".
            if (piece != null) {
                text.append(piece);
            }
        }
        return text.toString();
    }
}
