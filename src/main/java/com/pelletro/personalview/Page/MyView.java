/*
 * Shows the stored Data01 records as a one-column list and lets the user add, rename, open and
 * delete them. init loads data01List from the application store, init_data maps it into the
 * parallel row list chu_recyle01s, and Recyle_Data_Adapter draws those rows. Row positions index
 * both lists at once, so the two must always be rebuilt together and in the same order. A long
 * press enters a selection mode in which checked record ids collect in idlists until delete_op
 * removes them. Adding a record passes through a permission check, an input dialog and the image
 * picker, which leaves its result in path for save_op.
 */
package com.pelletro.personalview.Page;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelletro.mylibrary.CustomView.MyTexttview01;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.ToolsView.Chu_Loading;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.personalview.AD.ADSDK;
import com.pelletro.personalview.Enity.Data01;
import com.pelletro.personalview.Page.MyView_Page.Data_Look;
import com.pelletro.personalview.PersonalViewApplication;
import com.pelletro.personalview.R;
import com.pelletro.personalview.Tools.Pop_tools;
import com.pelletro.personalview.Tools.Recyle_Data_Adapter;
import com.pelletro.personalview.Utils.LayoutDialogUtil;
import com.pelletro.personalview.greenDao.Data01Dao;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class MyView extends Fragment implements View.OnClickListener, TitleBarView.onItemClickListener {

    /**
     * Rows drawn by the adapter, rebuilt by init_data from data01List; row i describes
     * data01List.get(i).
     */
    private List<Chu_Recyle01> chu_recyle01s=new ArrayList<>();
    private TitleBarView mMyViewTitlebar;
    private Button mMyViewAdd;
    private RecyclerView mMyViewCustom;
    private CheckBox mMyViewAll;
    private Button mMyViewDelete;
    private Recyle_Data_Adapter mAdapter;
    private MyTexttview01 mMyviewTips;
    private boolean sIsScrolling;
    /**
     * Set to true when a long press opens selection mode; this fragment never sets it back.
     */
    public boolean symbol;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the root inflates the layout without attaching it and without taking
        // layout params from container.
        return inflater.inflate(R.layout.my_view,null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init looks views up through getActivity().findViewById, so it has to run after
        // onCreateView has returned the layout and the fragment view is in the activity's
        // hierarchy.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void init() {
        // Views are found through the activity rather than through the fragment's own root view.
        mMyViewTitlebar = getActivity().findViewById(R.id.my_view_titlebar);
        mMyViewAdd = getActivity().findViewById(R.id.my_view_add);
        mMyViewCustom = getActivity().findViewById(R.id.my_view_custom);
        mMyViewAll = getActivity().findViewById(R.id.my_view_all);
        mMyViewDelete = getActivity().findViewById(R.id.my_view_delete);
        mMyViewAdd.setOnClickListener(this);
        mMyViewAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads the checkbox state directly. Unchecking empties the selection and draws
                // every row unchecked, while checking puts every id from data01List into idlists,
                // so a following delete removes every record.
                if (!mMyViewAll.isChecked()) {
                    //全选按钮变成选择状态
                    mMyViewAll.setText("全选");
                    idlists.clear();
                    mAdapter.setData(chu_recyle01s,false);
                } else {
                    //全选按钮变成取消状态
                    idlists=data01List.stream()
                            .map(data01 -> data01.getId())
                            .collect(Collectors.toSet());
                    mAdapter.setData(chu_recyle01s,true);
                    mMyViewAll.setText("取消全选");
                }
            }
        });
        mMyViewDelete.setOnClickListener(this);
        // A span count of 1 makes the grid a plain single-column list.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),1);
        mMyViewCustom.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration defaultItemDecoration=new DefaultItemDecoration(getResources().getColor(R.color.divider),10,25,99);
        mMyViewCustom.addItemDecoration(defaultItemDecoration);
        //获取插入的数据
        data01List=PersonalViewApplication.getInstance().queryAll(Data01.class);
        // The rows must be built before the adapter is created, because the adapter receives the
        // current chu_recyle01s list.
        init_data();
        // init_data later assigns a new list to chu_recyle01s, so each refresh passes that list to
        // the adapter again through setData.
        mAdapter = new Recyle_Data_Adapter(getActivity(), chu_recyle01s);
        mMyViewCustom.setAdapter(mAdapter);
        mAdapter.setClick(new Recyle_Data_Adapter.onChu_Recyle01Listner() {
            @Override
            public void click(int position, View v) {
                more_op(v,position);
            }
            // The position is used directly as an index into data01List, which relies on the rows
            // and the records sharing one order. Because idlists is a Set, checking the same row
            // twice adds its id once, and unchecking a row that was never added changes nothing.
            public void checkclick(boolean isCheck, int position){
                if (isCheck){
                    Log.d("测试","测试在此kkkqk"+position);
                    idlists.add(data01List.get(position).getId());
                }else {
                    Log.d("测试","测试在此kkkk"+position);
                    idlists.remove(data01List.get(position).getId());
                }
            }

            @Override
            public void longclick() {
                // Opens selection mode by showing the select-all box and the delete button. If the
                // box was still checked, setChecked(false) fires its listener, which clears
                // idlists and unchecks every row.
                symbol=true;
                mMyViewAll.setVisibility(View.VISIBLE);
                mMyViewDelete.setVisibility(View.VISIBLE);
                mMyViewAll.setChecked(false);
            }
        });




        mMyviewTips = getActivity().findViewById(R.id.myview_tips);
        // The tip stays visible until the stored "tips02" flag becomes true.
        if (!PersonalViewApplication.getInstance().getBooleanData("tips02"))
        {
            mMyviewTips.setVisibility(View.VISIBLE);
        }
        mMyviewTips.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String result) {
                // Only a tapped text containing "知道了" hides the tip and stores the flag, so any
                // other tapped text leaves it showing on the next launch.
                if (result.contains("知道了"))
                {
                    mMyviewTips.setVisibility(View.GONE);
                    //只有点击了按钮，才不显示tips
                    PersonalViewApplication.getInstance().setBooleanData("tips02",true);
                }
            }

            @Override
            public void newTextClick02(String result) {

            }
        });
        // The fragment receives the title bar's back, title and menu clicks, and of these only
        // onMenuClick does anything.
        mMyViewTitlebar.setOnItemClickListener(this);
    }
    /**
     * Records read from the store. They are the source of ids for selection and deletion and are
     * re-queried after every write.
     */
    private List<Data01> data01List=new ArrayList<>();
    private void init_data() {

        // Each record becomes one row holding its icon path, the fixed more_three drawable, its
        // title and its time. Collecting produces a new list on every call.
        chu_recyle01s=data01List.stream()
                .map(data01 -> new Chu_Recyle01(data01.getIconpath(),
                        R.drawable.more_three,data01.getTitle(),data01.getTime()))
                .collect(Collectors.toList());
    }
    private void more_op(View view, int position) {
        // The switch below matches on these menu titles, so any change to a title must also be
        // made to its case label.
        Pop_tools.showPopupMenu(getActivity(), view, new String[]{"数据查看","修改标题名", "删除"}, 5, new Pop_tools.Onpoptener() {
            @Override
            public void result(boolean result, MenuItem menuItem) {
                switch (menuItem.getTitle().toString()) {
                    case "删除":
                        Chu_Loading.setBaccolor(true,Color.GRAY);
                        Chu_Loading.getInstance(getActivity()).show();
                        // The row is removed before the store delete runs, while data01List still
                        // has its old order, so get(position) still returns the record of the
                        // removed row; the list is then re-queried and the rows rebuilt.
                        chu_recyle01s.remove(position);
                        mAdapter.setData(chu_recyle01s,"");
                        PersonalViewApplication.getInstance().deleteData(data01List.get(position));
                        data01List=PersonalViewApplication.getInstance().queryAll(Data01.class);
                        init_data();
                        Chu_Loading.getInstance(getActivity()).dismiss();
                        ToastUtil.success("删除成功");
                        break;
                    case "修改标题名":
                        // The edit dialog opens filled in with the record's current title.
                        YYSDK.getInstance().showEdit(getActivity(), "标题修改", "",data01List.get(position).getTitle(), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // The title is changed on the in-memory record and the rows are
                                // rebuilt from it. Only this position is redrawn, and then
                                // insertData writes the record back to the store.
                                data01List.get(position).setTitle(text);
                                init_data();
                                mAdapter.setData(chu_recyle01s,position);
                         PersonalViewApplication.getInstance().insertData(data01List.get(position));
                                ToastUtil.success("修改成功");
                            }
                        });
                        break;
                    case "数据查看":
                        Intent intent=new Intent(getActivity(),Data_Look.class);
                        if (!(getActivity() instanceof  Activity))
                        {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // Data_Look receives the record's id under the key "data_id".
                        intent.putExtra("data_id",data01List.get(position).getId());
                        getActivity().startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * Ids of the checked records. It is filled by the row checkboxes or by select-all, and emptied
     * whenever selection mode ends or is reset.
     */
    private Set<Long> idlists = new HashSet<>();
    @Override
    public void onClick(View v) {
        // The add and delete buttons both route through this switch by view id.
        switch (v.getId()) {
            case R.id.my_view_add:
                additemtips();
                break;
            case R.id.my_view_delete:
                delete_op();
                break;
        }
    }

    private void delete_op() {
        // With nothing selected, only a warning is shown and no confirmation dialog opens.
        if (idlists.size()==0)
        {
            ToastUtil.warning("没有选择删除条目");
            Chu_Loading.getInstance(getActivity()).dismiss();
        }else {
            YYSDK.getInstance().showSure(getActivity(), "删除数据",
                    "是否删除这些勾选的数据？数据删除后不可恢复，请谨慎删除！", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Chu_Loading.getInstance(getActivity()).show();

                            // Removes every record whose Id is in idlists in a single query. The
                            // list is then re-queried, the rows rebuilt, the selection cleared and
                            // selection mode hidden.
                            PersonalViewApplication.getInstance().deleteItem(Data01.class, Data01Dao.Properties.Id.in(idlists));
                            data01List=PersonalViewApplication.getInstance().queryAll(Data01.class);
                            init_data();
                            idlists.clear();
                            mAdapter.setData(chu_recyle01s,false,false);
                            mMyViewAll.setVisibility(View.GONE);
                            mMyViewDelete.setVisibility(View.GONE);
                            mMyViewAll.setChecked(false);
                            // The Handler is bound to the current thread's looper. Dismissing the
                            // loader and showing the success toast are delayed by 268 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Chu_Loading.getInstance(getActivity()).dismiss();
                                    ToastUtil.success("删除成功");
                                }
                            },268);


                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
        }

    }
    /**
     * Image path last returned by choosepic. It is kept across dialogs and read when an added item
     * is confirmed.
     */
    private String path="";
    private void add_itemop() {
        // Builds the add-item dialog from the add_item layout. The icon, the title field and the
        // confirm button are all looked up inside it.
        Dialog dialog=LayoutDialogUtil.createDialog(getActivity(),R.layout.add_item);

        ImageView mAddItemIcon = dialog.findViewById(R.id.add_item_icon);
        EditText mAddItemTitle = dialog.findViewById(R.id.add_item_title);
        Button mAddItemSure = dialog.findViewById(R.id.add_item_sure);
        mAddItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosepic(mAddItemIcon);
            }
        });
        mAddItemTitle.requestFocus();
        mAddItemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image counts as not chosen while the icon still shares its constant state
                // with the add_item_pic placeholder. Once a picture has been loaded into the view,
                // the states differ and this check passes.
                if (mAddItemIcon.getDrawable().getCurrent().getConstantState()==getResources().getDrawable(R.drawable.add_item_pic).getConstantState()) {
                    ToastUtil.info("图片还没选！");
                }else if (mAddItemTitle.getText().toString().replace(" ","").equals("")){
                    ToastUtil.warning("标题不能为空！");
                }else {
                    Chu_Loading.getInstance(getActivity()).show();
                    // save_op has already re-queried data01List, so init_data picks up the new
                    // record. The adapter is then refreshed and selection mode closed before the
                    // dialog is dismissed.
                    save_op(path,mAddItemTitle.getText().toString());
                    init_data();
                    mAdapter.setData(chu_recyle01s,false,false);
                    mMyViewAll.setVisibility(View.GONE);
                    mMyViewAll.setChecked(false);
                    mMyViewDelete.setVisibility(View.GONE);
                    idlists.clear();
                    dialog.dismiss();
                    Chu_Loading.getInstance(getActivity()).dismiss();
                }
            }
        });
    }

    /**
     * Builds a new record with the current time, the fixed type "个人" and author "自己", and the
     * chosen icon path. It stores the record and re-queries the list so the new record, with its
     * stored id, is included.
     */
    private void save_op(String path2,String title) {
        Data01 data01=new Data01();
        data01.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        data01.setTitle(title);
        data01.setType("个人");
        data01.setAuthor("自己");
        data01.setIconpath(path2);
        PersonalViewApplication.getInstance().insertData(data01);
        data01List=PersonalViewApplication.getInstance().queryAll(Data01.class);
    }

    /**
     * On channels whose nowCheckVersion starts with "HW" or "HO", only the read-storage permission
     * is checked; on all others YYPerUtils.hasSD decides. When the check fails, both branches ask
     * first and then request camera, read and write permissions, and add_itemop opens only after
     * they are granted.
     */
    private void additemtips() {

        //HW、HO渠道只检查读取存储权限
        if (ADSDK.nowCheckVersion.startsWith("HW")||ADSDK.nowCheckVersion.startsWith("HO"))
        {
            if (!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                YYSDK.getInstance().showSure(getActivity(), "是否允许我们获取存储权限",
                        "为了正常使用添加数目中的添加项目图片功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //申请当前需要的权限
                                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ).build(), new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        add_itemop();

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtil.warning("好吧");
                                    }
                                });
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            }else {
                add_itemop();
            }
        }else {
            // This branch works like the HW/HO one above, except that hasSD is the test instead of
            // the read-storage permission.
            if (!YYPerUtils.hasSD()) {
                YYSDK.getInstance().showSure(getActivity(), "是否允许我们获取存储权限",
                        "为了正常使用添加数目中的添加项目图片功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //申请当前需要的权限
                                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ).build(), new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        add_itemop();

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtil.warning("好吧");
                                    }
                                });
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            }else {
                add_itemop();
            }
        }


    }
    /**
     * path and the preview change only when the picker reports success and returns exactly one
     * image; any other result keeps the earlier choice.
     */
    public void choosepic(ImageView addmIcon)
    {
        YYImgSDK.getInstance(getActivity()).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean is, String path2, List<ImageBean> imageBeans) {

                if (is){
                    Log.d("测试","测试在此1");
                    if (imageBeans.size()==1){
                        path=imageBeans.get(0).getImagePath();
                        Glide.with(getActivity()).load(path).into(addmIcon);
                    }

                }

            }
        });
    }

    /**
     * Leaves selection mode without deleting anything. Rows are redrawn unchecked, the select-all
     * box and delete button are hidden, and the selection is emptied.
     */
    public void bac_op() {
        mAdapter.setData(chu_recyle01s,false,false);
        mMyViewAll.setVisibility(View.GONE);
        mMyViewDelete.setVisibility(View.GONE);
        mMyViewAll.setChecked(false);
        idlists.clear();
    }

    @Override
    public void onBackClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    /**
     * Shows an ad and thanks the user whatever result the ad reports.
     */
    @Override
    public void onMenuClick(View v) {
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean result) {
                ToastUtil.info("感谢支持！");
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The menu icon is hidden when mIsGDT is set or the channel starts
        // with "HW", and shown in every other case.
        if (ADSDK.mIsGDT)
        {
            mMyViewTitlebar.showIvMenu(false);
        }else {

            //非广点通
            Log.d("测试","测试在此"+ADSDK.nowCheckVersion);
            if (ADSDK.nowCheckVersion.startsWith("HW"))
            {
                //HW渠道不显示广告入口
                mMyViewTitlebar.showIvMenu(false);
            }else {
                mMyViewTitlebar.showIvMenu(true);
            }

        }


    }
}
