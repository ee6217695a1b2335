/*
 * Connects KeywordMainActivity's view fields and click methods to views in its window, and undoes
 * that in unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor finds each required view, casts it into the target's field, and for the
 * four clickable views keeps a reference and sets a listener that forwards to the matching method.
 * unbind clears all of this and may run only once per binding.
 */
package telravel.whatsreply.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import telravel.whatsreply.R;
import telravel.whatsreply.Utils.NonScrollListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KeywordMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private KeywordMainActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View view2131296474;

  private View view2131296503;

  private View view2131296352;

  private View view2131296324;

  @UiThread
  public KeywordMainActivity_ViewBinding(KeywordMainActivity target) {
    // Using the decor view as the root lets any id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeywordMainActivity_ViewBinding(final KeywordMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.swReplyAll, "field 'swReplyAll' and method 'onSwReplyAllClicked'");
    target.swReplyAll = Utils.castView(view, R.id.swReplyAll, "field 'swReplyAll'", SwitchCompat.class);
    view2131296474 = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwReplyAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMsgReply, "field 'tvMsgReply' and method 'onTvMsgReplyClicked'");
    target.tvMsgReply = Utils.castView(view, R.id.tvMsgReply, "field 'tvMsgReply'", TextView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvMsgReplyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onFabAddClicked'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabAddClicked();
      }
    });
    // lv, cvUsers and tvName have no click method, so they are only looked up and cast to their
    // types.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NonScrollListView.class);
    view = Utils.findRequiredView(source, R.id.cvReplyMsg, "field 'cvReplyMsg' and method 'onViewClicked'");
    target.cvReplyMsg = Utils.castView(view, R.id.cvReplyMsg, "field 'cvReplyMsg'", CardView.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.cvUsers = Utils.findRequiredViewAsType(source, R.id.cvUsers, "field 'cvUsers'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordMainActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swReplyAll = null;
    target.tvMsgReply = null;
    target.fabAdd = null;
    target.lv = null;
    target.cvReplyMsg = null;
    target.cvUsers = null;
    target.tvName = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // classes that hold target.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
