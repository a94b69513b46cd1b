package com.vallalio.soap.bean;

/**
 * Tasks similar to a task, by ascending rating; ratings[i] belongs to tasks[i].
 */
public class SimilarTaskBean {

    /**
     * Set apart from tasks; nothing here keeps the two arrays the same length or in rating order.
     */
    private float[] ratings;
    private TaskBean[] tasks;

    public float[] getRatings() {
        return ratings;
    }

    public void setRatings(float[] ratings) {
        this.ratings = ratings;
    }

    public TaskBean[] getTasks() {
        return tasks;
    }

    public void setTasks(TaskBean[] tasks) {
        this.tasks = tasks;
    }
}
