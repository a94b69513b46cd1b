package com.vallalio.kernel.cache;

import com.vallalio.exception.GranException;
import com.vallalio.model.Task;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of the task tree: the parent of each task, filled with every task when it is first
 * reached.
 */
public class TaskRelatedManager {

    private static TaskRelatedManager instance;

    /**
     * Task id to parent id; the root's parent is the empty string.
     */
    private final Map<String, String> parents = new ConcurrentHashMap<String, String>();

    /**
     * Loads every task on first use. It runs inside getInstance's lock.
     */
    private TaskRelatedManager() throws GranException {
        for (Object row : HibernateSession.currentSession().createQuery("select t.id, t.parent.id from Task t").list()) {
            Object[] pair = (Object[]) row;
            parents.put((String) pair[0], pair[1] != null ? (String) pair[1] : "");
        }
    }

    public static synchronized TaskRelatedManager getInstance() throws GranException {
        if (instance == null) {
            instance = new TaskRelatedManager();
        }
        return instance;
    }

    /**
     * @return the ids of the task and of its ancestors, from the task up to the root; empty if
     * there is no such task
     */
    public List<String> getTaskChain(String taskId) throws GranException {
        List<String> chain = new ArrayList<String>();
        String id = taskId;
        // The loop stops at the root's "", at an unknown task, or at an id it has already seen.
        // That last check means a cycle among the parents cannot loop forever.
        while (id != null && id.length() > 0 && !chain.contains(id)) {
            String parent = parents.get(id);
            // A task created after the cache was filled is read from the database and then cached.
            if (parent == null) {
                Task task = (Task) HibernateSession.currentSession().get(Task.class, id);
                if (task == null) {
                    // An unknown task ends the chain. If the starting task itself is unknown, the
                    // chain is empty.
                    break;
                }
                parent = task.getParent() != null ? task.getParent().getId() : "";
                parents.put(id, parent);
            }
            chain.add(id);
            id = parent;
        }
        return chain;
    }

    /**
     * Forgets the task's parent; to be called when a task is moved or deleted.
     */
    public void invalidate(String taskId) {
        // Only this task's entry is dropped. The next getTaskChain that reaches it reads it from
        // the database again.
        parents.remove(taskId);
    }
}
