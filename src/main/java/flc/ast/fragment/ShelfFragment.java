/*
 * A shelf page that reads the stored mark names and books as JSON through SPUtil. It shows the
 * marks in a horizontal strip and the selected mark's books in a three-column grid that always
 * ends with an add slot. Picking a mark reloads both lists. Tapping the add slot outside edit mode
 * opens a bottom dialog of the marks, and choosing one there sets AddBookActivity.selMarkId and
 * starts that activity. Edit mode enables deletion, which rewrites BOOK_DATA and broadcasts
 * ACTION_BOOK. initView must run before onResume, because it sets selMark, both adapters and the
 * dialog that the reloads use.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.novelreader.NovelReaderStarter;

import el.xmds.lj.R;

import flc.ast.activity.AddBookActivity;
import flc.ast.adapter.AddMarkAdapter;
import flc.ast.adapter.BookAdapter;
import flc.ast.adapter.BookMarkAdapter;
import flc.ast.bean.MyBookBean;
import flc.ast.bean.MyBookMarkBean;
import flc.ast.databinding.FragmentShelfBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

/**
 * The shelf: the marks, then the selected mark's books from "BOOK_DATA" and an add slot. The marks
 * the user adds are a JSON list of names under "MARK_DATA".
 */
public class ShelfFragment extends BaseNoModelFragment<FragmentShelfBinding> {

    private BookMarkAdapter markAdapter;
    private BookAdapter bookAdapter;
    private AddMarkAdapter addMarkAdapter;
    private Dialog myAddMarkDialog;
    private EditText dialogMarkName;
    /**
     * Holds the selected mark's name, and the home_subtitle1 text means no filter. It must be set
     * before getMarkData or getBookData runs, because both call methods on it.
     */
    private String selMark;
    // Every stored book; the grid shows the selected mark's share of these same objects
    private List<MyBookBean> bookList = new ArrayList<>();

    /**
     * Built once and reused: the marks to file a new book under, and a field to add a mark.
     */
    private void addMarkDialog() {
        myAddMarkDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_mark, null);
        myAddMarkDialog.setContentView(inflate);
        myAddMarkDialog.setCancelable(true);
        Window window = myAddMarkDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Sets the window width to the screen's pixel width, so the bottom-anchored dialog spans
        // the display.
        p.width = d.widthPixels;
        window.setAttributes(p);

        RecyclerView rvDialogAddMarkList = inflate.findViewById(R.id.rvDialogAddMarkList);
        rvDialogAddMarkList.setLayoutManager(new LinearLayoutManager(mContext));
        addMarkAdapter = new AddMarkAdapter();
        rvDialogAddMarkList.setAdapter(addMarkAdapter);
        // Item clicks from this adapter reach onItemClickCallback, which tells it apart from the
        // other two adapters by identity.
        addMarkAdapter.setOnItemClickListener(this);
        dialogMarkName = inflate.findViewById(R.id.etDialogAddMarkName);
        // The add button reports to onClickCallback through the fragment acting as the click
        // listener.
        inflate.findViewById(R.id.tvDialogAddMarkAdd).setOnClickListener(this);
    }

    /**
     * Returns a fresh mutable list on each call. It is parsed from MARK_DATA, or is empty when the
     * key is missing, empty or parses to null, so callers may append to it and write it back.
     */
    private List<String> getAddedMarks() {
        String data = SPUtil.getString(mContext, "MARK_DATA", "");
        if (!TextUtils.isEmpty(data)) {
            List<String> markList = GsonUtils.fromJson(data, new TypeToken<List<String>>() {
            }.getType());
            if (markList != null) return markList;
        }
        return new ArrayList<>();
    }

    private void getBookData() {
        // Clears the list first, so each reload replaces the old data instead of appending.
        // bookList keeps the full stored set even while a filter is active, and deleteBook writes
        // that full set back.
        bookList.clear();
        String data = SPUtil.getString(mContext, "BOOK_DATA", "");
        if (!TextUtils.isEmpty(data)) {
            List<MyBookBean> myBookBeanList = GsonUtils.fromJson(data, new TypeToken<List<MyBookBean>>() {
            }.getType());
            if (myBookBeanList != null) bookList.addAll(myBookBeanList);
        }
        List<MyBookBean> showList = new ArrayList<>();
        for (MyBookBean bean : bookList) {
            // A book is kept when the All mark is selected or when its markId equals the
            // selection. For example, with selMark "Poems", a book filed under "Poems" passes and
            // one under home_subtitle2 does not.
            if (selMark.equals(getString(R.string.home_subtitle1)) || selMark.equals(bean.markId)) {
                showList.add(bean);
            }
        }
        // The add slot: an entry with an empty name
        showList.add(new MyBookBean("", "", "", "", "", null));
        // setList replaces the grid's data, and the add slot is appended on every reload.
        // onItemClickCallback recognises that slot by its empty bookName.
        bookAdapter.setList(showList);
    }

    /**
     * home_subtitle1 (every book) and home_subtitle2 (the favourites) come first, then the added
     * marks. The dialog lists the same marks, so AddMarkAdapter's icon falls on the added ones.
     */
    private void getMarkData() {
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.home_subtitle1));
        names.add(getString(R.string.home_subtitle2));
        names.addAll(getAddedMarks());
        List<MyBookMarkBean> markList = new ArrayList<>();
        for (String name : names) {
            // The highlight comes from name equality, so two marks with the same name would both
            // show as selected.
            markList.add(new MyBookMarkBean(name, name.equals(selMark)));
        }
        markAdapter.setList(markList);
        // The dialog gets its own list copy, so the two adapters do not share one backing list,
        // although they hold the same MyBookMarkBean objects.
        addMarkAdapter.setList(new ArrayList<>(markList));
    }

    private void deleteBook(MyBookBean bean) {
        // bean comes from the grid, whose entries are objects held in bookList, so the remove
        // finds it and the full remaining set is saved.
        bookList.remove(bean);
        SPUtil.putString(mContext, "BOOK_DATA", GsonUtils.toJson(bookList));
        // BookFragment re-syncs its favourite marks on this broadcast
        mContext.sendBroadcast(new Intent("ACTION_BOOK"));
        // Reloads from storage, so the grid reflects the write and the add slot is appended again.
        getBookData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Defaults to the All mark, the first entry getMarkData builds, so the first load shows
        // every book.
        selMark = getString(R.string.home_subtitle1);
        mDataBinding.tvShelfEdit.setOnClickListener(this);
        mDataBinding.rvShelfMarkList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        markAdapter = new BookMarkAdapter();
        mDataBinding.rvShelfMarkList.setAdapter(markAdapter);
        markAdapter.setOnItemClickListener(this);
        mDataBinding.rvShelfBookList.setLayoutManager(new GridLayoutManager(mContext, 3));
        bookAdapter = new BookAdapter();
        mDataBinding.rvShelfBookList.setAdapter(bookAdapter);
        // Registers the read and delete icons as clickable child views, so taps on them are
        // reported with their own view ids.
        bookAdapter.addChildClickViewIds(R.id.ivBookItemRead, R.id.ivBookItemDelete);
        bookAdapter.setOnItemClickListener(this);
        bookAdapter.setOnItemChildClickListener(this);
        // This is called here, after the adapters exist, because onResume calls getMarkData, which
        // fills addMarkAdapter.
        addMarkDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvShelfEdit:
                // Flipping the flag alone changes nothing on screen. notifyDataSetChanged rebinds
                // every row so each one picks up the new mode.
                bookAdapter.isEditMode = !bookAdapter.isEditMode;
                mDataBinding.tvShelfEdit.setText(bookAdapter.isEditMode ? R.string.shelf_edit_done : R.string.shelf_edit);
                bookAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDialogAddMarkAdd:
                String markName = dialogMarkName.getText().toString();
                if (TextUtils.isEmpty(markName)) {
                    ToastUtils.showShort(R.string.shelf_input_mark);
                    // An empty name stops here with a toast, leaving the field and the stored
                    // marks unchanged.
                    return;
                }
                dialogMarkName.setText("");
                List<String> markList = getAddedMarks();
                // No check is made for an existing name, so a repeated name is appended again.
                // getMarkData then refreshes both the strip and the dialog list while the dialog
                // stays open.
                markList.add(markName);
                SPUtil.putString(mContext, "MARK_DATA", GsonUtils.toJson(markList));
                getMarkData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Adapters are told apart by identity. Anything that is neither the mark adapter nor the
        // dialog adapter is handled as the book grid.
        if (adapter == markAdapter) {
            selMark = markAdapter.getItem(position).name;
            // Reloads both lists: the marks to move the highlight, and the books to apply the new
            // filter.
            getMarkData();
            getBookData();
        } else if (adapter == addMarkAdapter) {
            myAddMarkDialog.dismiss();
            // The chosen mark is handed over through a static field, so it must be set before
            // startActivity.
            AddBookActivity.selMarkId = addMarkAdapter.getItem(position).name;
            startActivity(AddBookActivity.class);
        } else {
            MyBookBean bean = bookAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ivBookItemRead:
                    NovelReaderStarter.start(mContext, bean.file);
                    break;
                case R.id.ivBookItemDelete:
                    // Delete only acts in edit mode; outside it, a tap on the icon does nothing.
                    if (bookAdapter.isEditMode) deleteBook(bean);
                    break;
                default:
                    // A row tap opens the add dialog only for the add slot and only outside edit
                    // mode. A tap on a real book falls through and does nothing.
                    if (!bookAdapter.isEditMode && TextUtils.isEmpty(bean.bookName)) myAddMarkDialog.show();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume: books added in AddBookActivity or favourited on the books page
        getMarkData();
        getBookData();
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_shelf;
    }
}
