/*
 * Backs the main list of User records stored through an ORMLite DAO. Each row shows a name with a
 * letter badge, an on/off switch and a menu button. Toggling the switch writes the new status
 * straight to the database and then asks the BaseActivity to show an interstitial. The popup menu
 * either deletes the user after a confirmation dialog, or serializes the user to JSON with Gson
 * and opens AddUserActivty for editing or KeywordMainActivity for the user's keywords, finishing
 * the current activity. Deletions mutate the list passed to the constructor, and MyRefresh redraws
 * the view.
 */
package telravel.whatsreply.Adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import telravel.whatsreply.Activity.AddUserActivty;
import telravel.whatsreply.Activity.KeywordMainActivity;
import telravel.whatsreply.DataBase.User;
import telravel.whatsreply.R;
import telravel.whatsreply.Utils.DeleteNativeDialogUtils;
import telravel.whatsreply.base.BaseActivity;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

@SuppressLint("NewApi")
public class UserCustomAdapter extends BaseAdapter {
    Activity activity;
    List<User> users;
    /**
     * Static and shared by all instances; every constructor overwrites it with an inflater from
     * its own activity.
     */
    private static LayoutInflater inflater = null;
    TextView nameText;
    DeleteNativeDialogUtils deleteDialog;

    private RuntimeExceptionDao<User, Integer> userDao;
    /**
     * The activity must be a BaseActivity, because the switch handler casts it to call
     * displayInterstitial.
     */
    public UserCustomAdapter(Activity mainFragment, List<User> users, RuntimeExceptionDao<User,Integer> userDao) {
        activity = mainFragment;
        this.users =users;
        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.userDao = userDao;

    }

    public int getCount() {
        return users.size();
    }

    /**
     * Returns the index, not the User stored at that index.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    /**
     * Points the adapter at the given list and notifies the view to re-read counts and rows.
     */
    public void MyRefresh(List<User> user)
    {
        this.users = user;
        notifyDataSetChanged();
    }
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SwitchCompat statusSwitch;

        View vi;
        vi=convertView;
        // Only inflates when no recycled row is supplied; otherwise the old row's views are
        // rebound below.
        if (convertView == null)
            vi = inflater.inflate(R.layout.list_item, null);

        nameText= vi.findViewById(R.id.textView);
        final ImageView image = vi.findViewById(R.id.imageView);
        final ImageView menuButton = vi.findViewById(R.id.ivAdd);
        statusSwitch= vi.findViewById(R.id.sw);
        // The checked state is set from the stored status on every bind, because a recycled row
        // would otherwise keep the previous user's switch position.
        if(users.get(position).isStatus())
        {
            statusSwitch.setChecked(true);
        }else{
            statusSwitch.setChecked(false);
        }
        statusSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click listener runs after the switch has already toggled itself, so isChecked
                // holds the new state. That value is copied onto the User, and the change is
                // persisted with update.
                if (statusSwitch.isChecked()) {
                    statusSwitch.setChecked(true);
                    users.get(position).setStatus(true);
                    userDao.update(users.get(position));
                } else {
                    statusSwitch.setChecked(false);
                    users.get(position).setStatus(false);
                    userDao.update(users.get(position));
                }
                ((BaseActivity)activity).displayInterstitial();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(activity, v);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // One Gson instance per menu click, used to serialize the user for the
                        // edit and open actions.
                        Gson g = new Gson();
                        switch (item.getItemId()) {
                            case R.id.delete:
                                // This dialog gets the activity directly, while the other two
                                // adapters cast their context to BaseActivity first.
                                deleteDialog=new DeleteNativeDialogUtils(activity);
                                deleteDialog.setListener(new DeleteNativeDialogUtils.OnDeleteNativeDialogClick() {
                                    @Override
                                    public void onDeleteOkNativeDialogClick(int id) {
                                        // The database delete runs first, while position still
                                        // refers to this user; removing it from the list shifts
                                        // every later index down by one.
                                        userDao.delete(users.get(position));
                                        users.remove(position);
                                        MyRefresh(users);
                                    }
                                });
                                deleteDialog.setDeleteNativeDialog();

                                // Returning true marks the menu item as handled; unknown ids fall
                                // through to the default case and return false.
                                return true;
                            case R.id.edit:
                                Intent i = new Intent(activity, AddUserActivty.class);
                                // FLAG_ACTIVITY_NEW_TASK is set on the intent that the activity
                                // itself starts.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // The whole User is passed as a JSON string under the extra key
                                // "user", so the receiving activity must parse that same key.
                                i.putExtra("user", g.toJson(users.get(position)));
                                activity.startActivity(i);
                                // Finishing drops this list screen from the back stack, so
                                // returning from the editor does not come back to it.
                                activity.finish();

                                return true;
                            case R.id.open:
                                Intent ii = new Intent(activity, KeywordMainActivity.class);
                                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                ii.putExtra("user", g.toJson(users.get(position)));
                                activity.startActivity(ii);
                                activity.finish();
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                // This local inflater shadows the static LayoutInflater field. The menu is
                // inflated after the listener is attached and before show.
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.user_item, popup.getMenu());
                popup.show();
            }
        });

        nameText.setText(users.get(position).getName());
        ColorGenerator generator = ColorGenerator.MATERIAL;
        int color1 = generator.getRandomColor();
        // The badge is the first character of the upper-cased name, e.g. "bob" gives "B", on a
        // random color. An empty name would throw here.
        TextDrawable drawable1 = TextDrawable.builder() .buildRound(users.get(position).getName().toUpperCase().charAt(0) + "",color1);
        image.setImageDrawable(drawable1);
        return vi;
    }
}
