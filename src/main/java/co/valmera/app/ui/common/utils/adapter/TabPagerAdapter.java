package co.valmera.app.ui.common.utils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages and tab titles of a ViewPager. Titles and fragments are added in the same order, so the
 * index of a title is the index of its page.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * The fragment the FragmentManager already holds for this page of the ViewPager (after the
     * activity was recreated), or null. FragmentPagerAdapter tags its pages as
     * "android:switcher:" + viewPagerId + ":" + position.
     */
    public static Fragment getFragment(FragmentManager fragmentManager, int viewPagerId, int position) {
        return fragmentManager.findFragmentByTag("android:switcher:" + viewPagerId + ":" + position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addTitle(String title) {
        titles.add(title);
    }

    /**
     * Replaces the tab titles, for example to show counts, and refreshes the tabs.
     */
    public void setTitles(ArrayList<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    /**
     * The page index of the title, or -1 when no tab has it.
     */
    public int indexOfTitle(String title) {
        return titles.indexOf(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
