/*
 * Base for Gson-serialised models whose string id is sent under the "id" key.
 */
package app.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public abstract class BaseModel {

  @Expose
  @SerializedName("id")
  public String id = UUID.randomUUID().toString();

  public void setId(String id){
    this.id = id;
  }

  public String getId(){
    return id;
  }

  public void regenerateId(){
    setId(UUID.randomUUID().toString());
  }
}
