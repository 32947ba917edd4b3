package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import el.xmds.lj.R;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.ClockFragment;
import flc.ast.fragment.RecordFragment;
import flc.ast.fragment.ShelfFragment;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The launcher: four pages, numbered as their getPageType, each added once and switched by the
 * bottom bar.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private Fragment[] pages;
    private TextView[] tabs;

    /**
     * Shows the page of this type and hides the others. Only the shown page is resumed, so a page
     * that reloads in onResume does so each time it is shown.
     */
    private void showPage(int pageType) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            boolean selected = ((BaseNoModelFragment<?>) pages[i]).getPageType() == pageType;
            if (selected) {
                ft.show(pages[i]).setMaxLifecycle(pages[i], Lifecycle.State.RESUMED);
            } else {
                ft.hide(pages[i]).setMaxLifecycle(pages[i], Lifecycle.State.STARTED);
            }
            tabs[i].setTextColor(Color.parseColor(selected ? "#3F51B5" : "#999999"));
        }
        ft.commit();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tvHomeShelf, mDataBinding.tvHomeBook, mDataBinding.tvHomeClock, mDataBinding.tvHomeRecord};
        pages = new Fragment[]{new ShelfFragment(), new BookFragment(), new ClockFragment(), new RecordFragment()};
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // After a recreation the fragment manager has brought the pages back itself
            Fragment restored = fm.findFragmentByTag("page" + (i + 1));
            if (restored != null) {
                pages[i] = restored;
            } else {
                ft.add(R.id.flHomeFragment, pages[i], "page" + (i + 1));
            }
            tabs[i].setOnClickListener(this);
        }
        ft.commitNow();
        showPage(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvHomeShelf:
                showPage(1);
                break;
            case R.id.tvHomeBook:
                showPage(2);
                break;
            case R.id.tvHomeClock:
                showPage(3);
                break;
            case R.id.tvHomeRecord:
                showPage(4);
                break;
        }
    }
}
