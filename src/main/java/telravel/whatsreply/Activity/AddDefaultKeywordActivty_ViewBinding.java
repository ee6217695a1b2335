/*
 * Connects AddDefaultKeywordActivty's annotated fields to views in its layout and sends submit
 * clicks to onViewClicked. The constructor looks up each view by id and fails with a descriptive
 * message if a required view is missing or has the wrong type. It keeps the submit button so that
 * unbind can detach its listener. unbind nulls the fields and that listener, and works only once.
 */
package telravel.whatsreply.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import telravel.whatsreply.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class AddDefaultKeywordActivty_ViewBinding implements Unbinder {
  private AddDefaultKeywordActivty target;

  private View btnSubmitView;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   */
  @UiThread
  public AddDefaultKeywordActivty_ViewBinding(AddDefaultKeywordActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDefaultKeywordActivty_ViewBinding(final AddDefaultKeywordActivty target, View source) {
    this.target = target;

    View view;
    target.edKeyWord = Utils.findRequiredViewAsType(source, R.id.edKeyWord, "field 'edKeyWord'", EditText.class);
    target.edMessages = Utils.findRequiredViewAsType(source, R.id.edMessages, "field 'edMessages'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap triggers a
    // single validation and save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.chkComaSeparate = Utils.findRequiredViewAsType(source, R.id.chkComaSeparate, "field 'chkComaSeparate'", CheckBox.class);
    target.tvSeparate = Utils.findRequiredViewAsType(source, R.id.tvSeparate, "field 'tvSeparate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDefaultKeywordActivty target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edKeyWord = null;
    target.edMessages = null;
    target.btnSubmit = null;
    target.adView = null;
    target.chkComaSeparate = null;
    target.tvSeparate = null;

    // The listener is removed through the kept view reference, since target.btnSubmit was already
    // nulled above.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
