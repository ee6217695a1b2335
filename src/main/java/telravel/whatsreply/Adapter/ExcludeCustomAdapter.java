/*
 * Backs a list of Exclude records loaded through an ORMLite DAO, showing each name beside a round
 * letter badge and a delete button. getView inflates or reuses a row and binds it to the record at
 * that position. The delete button opens a confirmation dialog. Its OK callback deletes the record
 * from the database, removes it from the in-memory list and calls MyRefresh so the list redraws.
 * The list given to the constructor is kept by reference, so deletions also change the caller's
 * list.
 */
package telravel.whatsreply.Adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import telravel.whatsreply.DataBase.Exclude;
import telravel.whatsreply.R;
import telravel.whatsreply.Utils.DeleteNativeDialogUtils;
import telravel.whatsreply.base.BaseActivity;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

public class ExcludeCustomAdapter extends BaseAdapter {
    Context context;
    List<Exclude> excludes;
    /**
     * Static, so one inflater is shared by every instance and is replaced by whichever adapter was
     * constructed last.
     */
    private static LayoutInflater inflater = null;
    TextView nameText;
    ImageView deleteButton;
    private RuntimeExceptionDao<Exclude, Integer> ecludeDao;

    DeleteNativeDialogUtils deleteDialog;
 /**
  * The context must be a BaseActivity, because the delete handler casts it to one when building
  * the dialog.
  */
 public ExcludeCustomAdapter(Context mainFragment, List<Exclude> excludes, RuntimeExceptionDao<Exclude, Integer> ecludeDao) {
        context = mainFragment;
        this.excludes =excludes;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     this.ecludeDao = ecludeDao;

    }

    public int getCount() {
        return excludes.size();
    }

    /**
     * Returns the position index itself, not the Exclude at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi;
        vi=convertView;
        // A recycled row from the list is rebound as is; only a missing one is inflated, with no
        // parent attached.
        if (convertView == null)
            vi = inflater.inflate(R.layout.exclude_item, null);

        nameText= vi.findViewById(R.id.textView);
        final ImageView image = vi.findViewById(R.id.imageView);
        deleteButton= vi.findViewById(R.id.del);

        nameText.setText(excludes.get(position).getName());

        ColorGenerator generator = ColorGenerator.MATERIAL;
        // A new random material color is picked on every bind, so a row's badge color can change
        // when it scrolls back into view.
        int color1 = generator.getRandomColor();
        // The badge letter is the first character of the upper-cased name, so "anna" shows "A"; an
        // empty name would throw here.
        TextDrawable drawable1 = TextDrawable.builder() .buildRound(excludes.get(position).getName().toUpperCase().charAt(0) + "",color1);
        image.setImageDrawable(drawable1);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog=new DeleteNativeDialogUtils((BaseActivity) context);
                deleteDialog.setListener(new DeleteNativeDialogUtils.OnDeleteNativeDialogClick() {
                    @Override
                    public void onDeleteOkNativeDialogClick(int id) {
                        // The DAO delete runs first, while position still points at this record;
                        // remove(position) then shifts every later item down by one.
                        ecludeDao.delete(excludes.get(position));
                        excludes.remove(position);
                        MyRefresh(excludes);
                    }
                });
                deleteDialog.setDeleteNativeDialog();

            }
        });

        return vi;
    }
    /**
     * Swaps in the given list and tells the attached view to query getCount and getView again.
     */
    public void MyRefresh(List<Exclude> exclods)
    {
        this.excludes = exclods;
        notifyDataSetChanged();
    }

}
