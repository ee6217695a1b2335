/*
 * Backs a list of keyword-and-reply Message records stored through an ORMLite DAO. Each row shows
 * the keyword, the message text, a round badge built from the keyword's first letter, and a delete
 * button. getView binds rows by position. A delete confirmed in the dialog removes the record from
 * the database and then from the shared in-memory list, and MyRefresh notifies the view. Because
 * the constructor keeps the caller's list by reference, the caller sees those removals as well.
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

import telravel.whatsreply.DataBase.Message;
import telravel.whatsreply.R;
import telravel.whatsreply.Utils.DeleteNativeDialogUtils;
import telravel.whatsreply.base.BaseActivity;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

public class KeywordCustomAdapter extends BaseAdapter {
    Context context;
    List<Message> messages;
    /**
     * Shared across all instances and reassigned by each constructor call from that adapter's
     * context.
     */
    private static LayoutInflater inflater = null;
    TextView keywordText;
    TextView messageText;

    ImageView deleteButton;

    private RuntimeExceptionDao<Message, Integer> messagDao;

    DeleteNativeDialogUtils deleteDialog;
    /**
     * The context has to be a BaseActivity, since the delete click casts it to build the
     * confirmation dialog.
     */
    public KeywordCustomAdapter(Context mainFragment, List<Message> messages, RuntimeExceptionDao<Message, Integer> messagDao) {
        context = mainFragment;
        this.messages =messages;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.messagDao = messagDao;

    }

    public int getCount() {
        return messages.size();
    }

    /**
     * Hands back the position number rather than the Message object.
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
        // Reuses the recycled row when one is passed; only inflates a fresh layout when
        // convertView is null.
        if (convertView == null)
            vi = inflater.inflate(R.layout.keyword_item, null);

        keywordText= vi.findViewById(R.id.textView);
        messageText= vi.findViewById(R.id.textView1);
        final ImageView image = vi.findViewById(R.id.imageView);
        deleteButton= vi.findViewById(R.id.del);

        keywordText.setText(messages.get(position).getKeyword());
        messageText.setText(messages.get(position).getMessage());


        ColorGenerator generator = ColorGenerator.MATERIAL;
        // The color is random per bind, not stored per item, so the same keyword may get a
        // different badge color after scrolling.
        int color1 = generator.getRandomColor();
        // Takes the first character of the upper-cased keyword, e.g. "hello" gives "H"; an empty
        // keyword would throw StringIndexOutOfBoundsException.
        TextDrawable drawable1 = TextDrawable.builder() .buildRound(messages.get(position).getKeyword().toUpperCase().charAt(0) + "",color1);
        image.setImageDrawable(drawable1);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog=new DeleteNativeDialogUtils((BaseActivity) context);
                deleteDialog.setListener(new DeleteNativeDialogUtils.OnDeleteNativeDialogClick() {
                    @Override
                    public void onDeleteOkNativeDialogClick(int id) {
                        // The record is deleted from the database before the list removal, because
                        // remove(position) shifts later items and the index would then name a
                        // different Message.
                        messagDao.delete(messages.get(position));
                        messages.remove(position);
                        MyRefresh(messages);
                    }
                });
                deleteDialog.setDeleteNativeDialog();

            }
        });

        return vi;
    }
    /**
     * Replaces the held list and triggers notifyDataSetChanged so rows are rebuilt from it.
     */
    public void MyRefresh(List<Message> messsage)
    {
        this.messages = messsage;
        notifyDataSetChanged();
    }

}
