/*
 * Base fragment built on the Navigation component. It finds its NavController through a host view
 * id, which by default comes from an ActivityBaseGraph activity. Navigation and title lookups
 * catch every exception, log it, and report it through showError, which shows a toast unless a
 * subclass suppresses it. After the activity is created, a non-empty title is shown as a toast on
 * a BaseActivity host, and then onReady runs.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.core.base.BaseActivity;
import app.navigation.ActivityBaseGraph;

public abstract class BaseFragment extends Fragment {

  public NavController getNavController(){
    // The controller is looked up on each call rather than cached, using the id from
    // getNavControllerResId.
    return Navigation.findNavController(getActivity(),getNavControllerResId());
  }


  public void navigateTo(int navId){
    try{
      getNavController().navigate(navId);
    }catch (Exception e){
      Log.e("FmBase", "navTo: " ,e );
      // The failure is logged and shown, and the fragment stays where it is.
      showError(e.getMessage());
    }
  }

  public void navigateTo(int navId,Bundle bundle){
    try{
      getNavController().navigate(navId,bundle);
    }catch (Exception e){
      Log.e("FmBase", "navTo: " ,e );
      showError(e.getMessage());
    }
  }

  public void showError(String exceptionMessage) {
    if(!isToastSuppressed()){
      showToast(exceptionMessage);
    }
  }


  public boolean isToastSuppressed(){
    return false;
  }

  public void showToast(String message) {
    Toast.makeText(getContext(),message,Toast.LENGTH_LONG).show();
  }

  /**
   * Failures are printed and turned into 0, so callers always get an int.
   */
  public int getNavControllerResId(){
    try{
      return findNavControllerResId();
    }catch (Exception e){
      e.printStackTrace();
    }
    return 0;
  }


  public int findNavControllerResId() throws Exception{
    // A host of another type makes the cast throw. That is caught, leaving activity null, which
    // also covers a fragment with no activity.
    ActivityBaseGraph activity = null;
    try{
      activity = (ActivityBaseGraph) getActivity();
    }catch (Exception ignored){

    }
    if(activity!=null){
      return activity.getNavHostId();
    }
    // Subclasses hosted elsewhere override getNavControllerResId to avoid this.
    throw new Exception("Only use on ActivityBaseGraph or need override getNavControllerResId");
  }

  public abstract int getLayoutResId();

  public String getTitle() {
    return getNavTitle();
  }

  public String getNavTitle(){
    try{
      // A missing destination or label raises an exception that is handled below, so no null check
      // is made here.
      return getNavController().getCurrentDestination().getLabel().toString();
    }catch (Exception e){
      Log.e("FmBase", "getNavTitle: ",e);
      showError(e.getMessage());
      // The fallback class name is never empty, so a failed lookup still leads onActivityCreated
      // to toast a title.
      return getClass().getName();
    }
  }

  public void navigateUp(){
    try{
      getNavController().navigateUp();
    }catch (Exception e){
      Log.e("FmBase", "navTo: " ,e );
      showError(e.getMessage());
    }
  }


  public void onReady(){}

  @Override
  public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
    return  inflater.inflate(getLayoutResId(),container,false);
  }

  public void onViewInflated(View view){}

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewInflated(view);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // An empty label skips the toast. A host that is not a BaseActivity fails the cast, and the
    // toast is skipped too.
    if(!getTitle().isEmpty()){
      BaseActivity baseActivity = null;
      try{
        baseActivity = (BaseActivity) getActivity();
      }catch (Exception ignored){}
      if(baseActivity!=null){
        baseActivity.showToast(getTitle());
      }
    }
    // onReady runs whether or not a title was shown.
    onReady();

  }

}
