/*
 * Shows a fixed tutorial menu as a three-column grid and opens the page for a tapped tutorial in
 * H5Activity. initView builds the item list once, stores it in courseEntities and hands that same
 * list to the adapter, so onItemClick can use the adapter position as an index into courseEntities
 * to find the tapped row. Header rows and course rows share that one list, and a tap on a header
 * does nothing. onResume and onPause bracket the visible period with analytics page start and end
 * calls under one page name.
 */
package com.evmetec.vtools.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evmetec.vtools.R;
import com.evmetec.vtools.base.BaseFragment;
import com.evmetec.vtools.decoration.GridSectionAverageGapItemDecoration;
import com.evmetec.vtools.entity.Course;
import com.evmetec.vtools.entity.CourseEntity;
import com.evmetec.vtools.ui.adapter.CourseAdapter;
import com.evmetec.vtools.ui.common.H5Activity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment implements OnItemClickListener {

    @BindView(com.evmetec.vtools2.R.id.im_back)
    public ImageView imBack;
    @BindView(com.evmetec.vtools2.R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.evmetec.vtools2.R.id.recycler_view)
    public RecyclerView recyclerView;


    /**
     * Holds the rows the adapter shows; initView replaces it, so adapter positions match indices
     * here only while both refer to the same list object.
     */
    public List<CourseEntity> courseEntities = new ArrayList<>();

    @Override
    public void initView(View mView) {
        // Hides the title bar's back arrow and sets the title text to the tutorials label.
        imBack.setVisibility(View.GONE);
        tvTitle.setText("教程");

        // Lays items out three per row, and the gap decoration adds the spacing around them.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(
                new GridSectionAverageGapItemDecoration(10.0f, 10.0f, 15.0f, 5.0f));

        // Each header row (flag true, with a title) comes before its courses (flag false, with a
        // Course whose id string runs from "1" to "9"); onItemClick switches on that id string, so
        // a new course also needs a matching case there.
        List<CourseEntity> list = new ArrayList<>();
        list.add(new CourseEntity(true, "去水印教程 "));
        list.add(new CourseEntity(false, new Course("1", "本地视频去水印")));
        list.add(new CourseEntity(false, new Course("2", "去图片水印")));
        list.add(new CourseEntity(true, "更多教程 "));
        list.add(new CourseEntity(false, new Course("3", "视频裁剪")));
        list.add(new CourseEntity(false, new Course("4", "视频旋转")));
        list.add(new CourseEntity(false, new Course("5", "视频去声音")));
        list.add(new CourseEntity(false, new Course("6", "视频镜像")));
        list.add(new CourseEntity(false, new Course("7", "视频倒放")));
        list.add(new CourseEntity(false, new Course("8", "视频转GIF")));
        list.add(new CourseEntity(false, new Course("9", "视频变速")));

        courseEntities = list;

        // Passes two layouts, one for course cells and one for header rows, and gives the adapter
        // the list courseEntities now refers to.
        BaseQuickAdapter<CourseEntity, BaseViewHolder> courseAdapter = new CourseAdapter(R.layout.item_course_img, R.layout.item_course_head, this.courseEntities);
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this);
        
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Position i indexes courseEntities directly, which works because the adapter was built
        // over that list.
        CourseEntity courseEntity = this.courseEntities.get(i);
        if (courseEntity.isHeader()) {
            return;
        }
        // The cast holds because every non-header row made in initView carries a Course.
        Course course = (Course) courseEntity.getCourse();

        String str = "";
        // Maps the id string to a tutorial page. "1" shares its branch with default, so an id
        // outside "2" to "9", such as "10", also opens the first tutorial.
        switch (course.getIcon()) {
            case "1":
            default:
                str = "https://tutorial.example/teach/no_mark_local.html";
                break;
            case "2":
                str = "https://tutorial.example/teach/photo_no_mark_local.html";
                break;
            case "3":
                str = "https://tutorial.example/teach/video_clip.html ";
                break;
            case "4":
                str = "https://tutorial.example/teach/video_rotation.html";
                break;
            case "5":
                str = "https://tutorial.example/teach/video_no_sound.html";
                break;
            case "6":
                str = "https://tutorial.example/teach/video_mirroring.html";
                break;
            case "7":
                str = "https://tutorial.example/teach/video_rewind.html";
                break;
            case "8":
                str = "https://tutorial.example/teach/video_to_gif.html";
                break;
            case "9":
                str = "https://tutorial.example/teach/video_speed_change.html";
                break;
        }
        // Passes the chosen address to H5Activity under the key "url".
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        navigateTo(H5Activity.class, bundle);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics span begun in onResume; the page name must match the one used there.
        MobclickAgent.onPageEnd("Course_Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics span that onPause ends, under the same page name.
        MobclickAgent.onPageStart("Course_Fragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }
}
