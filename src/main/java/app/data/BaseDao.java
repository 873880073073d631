/*
 * Base data-access class for one table of BaseModel rows. Subclasses supply insert, update,
 * delete, raw queries and the table name, and queryAll builds a select-all query from that name.
 * Observers are plain Action callbacks in a public list that notifyObservers runs in list order.
 */
package app.data;

import androidx.sqlite.db.SimpleSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.util.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseDao<Model extends BaseModel> {
  public List<Action> observers = new ArrayList<>();

  public abstract void insert(Model model);

  public abstract void update(Model model);

  public abstract void delete(Model model);

  public abstract List<Model> rawQuery(SupportSQLiteQuery query);

  public abstract String getTableName();

  public void notifyObservers(){
    // Null entries are removed first, so a null added to the public list is dropped rather than
    // kept for later calls.
    observers.removeAll(Collections.singleton(null));
    for(Action observer:observers){
      if(observer!=null){
        observer.run();
      }
    }
  }

  public List<Model> queryAll(){
    // The table name is joined into the SQL text as is, so getTableName must return a bare, valid
    // table name.
    return rawQuery(new SimpleSQLiteQuery("Select * From " +getTableName()));
  }
}
