package com.evdeto.maoer.remotes.mastercate;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of sortby/show and tagby/show. Serializable because MasterBkPresenter writes it to
 * FileCache.
 */
public class ClassBkList implements Serializable {
    public List<ClassBook> books;
}
