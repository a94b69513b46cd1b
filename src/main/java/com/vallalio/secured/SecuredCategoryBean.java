package com.vallalio.secured;

import com.vallalio.model.Category;

/**
 * A task category as a user sees it.
 */
public class SecuredCategoryBean {

    /**
     * Getters read the wrapped category on every call, so they show its current state rather than
     * a snapshot.
     */
    private final Category category;

    public SecuredCategoryBean(Category category) {
        this.category = category;
    }

    public String getId() {
        return category.getId();
    }

    public String getName() {
        return category.getName();
    }

    /**
     * @return the category's preferences, as app.Preferences reads them
     */
    public String getPreferences() {
        return category.getPreferences();
    }
}
