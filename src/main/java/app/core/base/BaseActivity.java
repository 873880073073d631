/*
 * Shared base for the app's activities: onCreate sets the subclass's layout, onCreateOptionsMenu
 * shows a menu only when showsOptionsMenu opts in, and the feedback menu item leads to
 * writeFeedback. Subclasses must supply getLayoutResId and getAppPackage, while hasBottomBanner
 * and showsOptionsMenu default to false.
 */
package app.core.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galbedex.tankvolumecalculator.R;

/**
 * Base of the app's activities: the content view comes from getLayoutResId, and feedback goes out
 * through the system's send chooser.
 */
public abstract class BaseActivity extends AppCompatActivity {

  public abstract int getLayoutResId();

  public abstract String getAppPackage();

  public boolean hasBottomBanner() {
    return false;
  }

  public boolean showsOptionsMenu() {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutResId());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // No items are inflated here; returning true only allows the menu to appear, so whatever it
    // holds must be added elsewhere.
    return showsOptionsMenu();
  }

  /**
   * Answers the feedback item; the other items stay for the fragments.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.mnitFeedback) {
      // The menu path starts the message body empty.
      writeFeedback("");
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  /**
   * Hands the message to the app the user picks in the send chooser, under a subject naming the
   * app's package.
   */
  public void writeFeedback(String bugMsg) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + getAppPackage());
    intent.putExtra(Intent.EXTRA_TEXT, bugMsg);
    // createChooser asks the user every time rather than using a default app.
    startActivity(Intent.createChooser(intent, "Send feedback"));
  }
}
