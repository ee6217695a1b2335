/*
 * Connects MainActivity's view fields to its layout and routes clicks to MainActivity handlers.
 * Seven views get a click listener: the reply-all switch, the message reply text, both add
 * buttons, the reply card, the reply-message switch and the exclude button. The two lists, the
 * default and users cards and the ad banner are looked up but get no listener. Each clickable view
 * is also kept in its own field, so unbind can detach its listener. unbind nulls the twelve
 * MainActivity fields and those seven views, and a second call throws.
 */
package telravel.whatsreply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import telravel.whatsreply.Utils.NonScrollListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View swReplyAllView;
  private View tvMsgReplyView;
  private View fabAddView;
  private View cvReplyMsgView;
  private View fabAdddView;
  private View swReplyMsgView;
  private View btnExcludeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so MainActivity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.swReplyAll, "field 'swReplyAll' and method 'onSwReplyAllClicked'");
    target.swReplyAll = Utils.castView(view, R.id.swReplyAll, "field 'swReplyAll'", SwitchCompat.class);
    swReplyAllView = view;
    // The switch gets a click listener, not a checked-change listener, so only taps reach
    // onSwReplyAllClicked; calling setChecked from code does not.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwReplyAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMsgReply, "field 'tvMsgReply' and method 'onTvMsgReplyClicked'");
    target.tvMsgReply = Utils.castView(view, R.id.tvMsgReply, "field 'tvMsgReply'", TextView.class);
    tvMsgReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMsgReplyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onFabAddClicked'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabAddClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NonScrollListView.class);
    // cvReplyMsg calls the no-argument onViewClicked, while fabAddd below calls the overload that
    // takes the view. These are two separate MainActivity methods that share a name.
    view = Utils.findRequiredView(source, R.id.cvReplyMsg, "field 'cvReplyMsg' and method 'onViewClicked'");
    target.cvReplyMsg = Utils.castView(view, R.id.cvReplyMsg, "field 'cvReplyMsg'", CardView.class);
    cvReplyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAddd, "field 'fabAddd' and method 'onViewClicked'");
    target.fabAddd = Utils.castView(view, R.id.fabAddd, "field 'fabAddd'", FloatingActionButton.class);
    fabAdddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A lookup without a listener only assigns the field, so no view reference is kept for unbind.
    target.lvd = Utils.findRequiredViewAsType(source, R.id.lvd, "field 'lvd'", NonScrollListView.class);
    target.cvDefault = Utils.findRequiredViewAsType(source, R.id.cvDefault, "field 'cvDefault'", CardView.class);
    target.cvUsers = Utils.findRequiredViewAsType(source, R.id.cvUsers, "field 'cvUsers'", CardView.class);
    // Like swReplyAll, this switch reacts to clicks only, so swReplyMsgClicked runs on user taps
    // and not on setChecked calls from code.
    view = Utils.findRequiredView(source, R.id.swReplyMsg, "field 'swReplyMsg' and method 'swReplyMsgClicked'");
    target.swReplyMsg = Utils.castView(view, R.id.swReplyMsg, "field 'swReplyMsg'", SwitchCompat.class);
    swReplyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swReplyMsgClicked();
      }
    });
    // The banner is required, so a layout without R.id.adView fails here even if ads are never
    // shown.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btnExclude, "field 'btnExclude' and method 'onExcludeClicked'");
    target.btnExclude = Utils.castView(view, R.id.btnExclude, "field 'btnExclude'", Button.class);
    btnExcludeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExcludeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The first call clears target, so any later call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swReplyAll = null;
    target.tvMsgReply = null;
    target.fabAdd = null;
    target.lv = null;
    target.cvReplyMsg = null;
    target.fabAddd = null;
    target.lvd = null;
    target.cvDefault = null;
    target.cvUsers = null;
    target.swReplyMsg = null;
    target.adView = null;
    target.btnExclude = null;

    // Each listener is removed through its kept view reference, because the matching MainActivity
    // fields were nulled just above.
    swReplyAllView.setOnClickListener(null);
    swReplyAllView = null;
    tvMsgReplyView.setOnClickListener(null);
    tvMsgReplyView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
    cvReplyMsgView.setOnClickListener(null);
    cvReplyMsgView = null;
    fabAdddView.setOnClickListener(null);
    fabAdddView = null;
    swReplyMsgView.setOnClickListener(null);
    swReplyMsgView = null;
    btnExcludeView.setOnClickListener(null);
    btnExcludeView = null;
  }
}
