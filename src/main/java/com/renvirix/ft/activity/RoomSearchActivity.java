/*
 * Shows a house search screen with two three-column grids, one for past searches and one for
 * popular searches, plus a keyword box. Both grids are filled by RoomModel.searchOld, whose result
 * arrives in onHttpSuccess and refills the lists the adapters already hold. The shared roomType
 * field decides which list screen a search opens: a grid tap or an IME search builds an Intent for
 * that screen, passes the search text as "search_name", then finishes this activity. When the type
 * label is visible, choosing an entry in its drop-down popup changes roomType and reloads both
 * grids for that type.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.RoomSearchBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

public class RoomSearchActivity extends Base_newActivity implements HttpCallback {

    private ImageView           back;
    private EditText            etKeyWord;
    private RecyclerView        rvHistory,rvHot;
    /**
     * Owned by this activity and handed to historyAdapter by reference, so refreshes must change
     * this same list rather than replace it.
     */
    private List<RoomSearchBean.DataBean.OldSearchBean> historyList = new ArrayList<>();
    private List<RoomSearchBean.DataBean.HotSearchBean> hotList = new ArrayList<>();
    private CommonRecyclerViewAdapter hotAdapter;
    private CommonRecyclerViewAdapter historyAdapter;
    private TextView tv_room_type;
    /**
     * Selects both the target screen and the searchOld query: 1, 2 or 3; starts at 1 until
     * initData or a popup choice changes it.
     */
    private int      roomType = 1;
    private View     popup_room_type;
    private PopupWindow popupWindow;
    /**
     * Raw "type" extra from the launching intent; 0 (the default when absent) makes the type
     * selector visible.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_room;
    }

    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        etKeyWord = (EditText) findViewById(R.id.etKeyWord);
        tv_room_type = (TextView) findViewById(R.id.tv_room_type);
        // The check sees whatever `type` holds at this point; until initData assigns it, the field
        // still has its default of 0, which shows the selector.
        if (type==0) {
            tv_room_type.setVisibility(View.VISIBLE);
        } else {
            tv_room_type.setVisibility(View.GONE);
        }
        // The listener reads popup_room_type only when clicked, so the inflation a few lines below
        // has already run by then.
        tv_room_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownPop(tv_room_type, popup_room_type);
            }
        });

        popup_room_type = getLayoutInflater().inflate(R.layout.popup_room_type, null);
        popup_room_type.findViewById(R.id.tvNewHouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_room_type.setText("新房");
                roomType = 1;
                RoomModel.searchOld(roomType,RoomSearchActivity.this);
                popupWindow.dismiss();
            }
        });
        popup_room_type.findViewById(R.id.tvSecondHouse).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_room_type.setText("二手房");
                roomType = 2;
                RoomModel.searchOld(roomType,RoomSearchActivity.this);
                popupWindow.dismiss();
            }
        });
        popup_room_type.findViewById(R.id.tvRent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_room_type.setText("租房");
                roomType = 3;
                RoomModel.searchOld(roomType,RoomSearchActivity.this);
                popupWindow.dismiss();
            }
        });

        rvHistory = (RecyclerView) findViewById(R.id.rvHistory);
        rvHistory.setLayoutManager(new GridLayoutManager(this, 3));//布局管理器
        historyAdapter = new CommonRecyclerViewAdapter<RoomSearchBean.DataBean.OldSearchBean>(this,
                R.layout.item_search, historyList) {
            @Override
            protected void convert(ViewHolder holder, RoomSearchBean.DataBean.OldSearchBean data,
                                   int position) {
                holder.setText(R.id.tvName, data.getSearch_name());

            }
            // Caps the grid at nine cells, three full rows of three; with 12 history entries only
            // the first 9 show, so a clicked position is always a valid index into historyList.
            @Override
            public int getItemCount() {
                return super.getItemCount()<=9?super.getItemCount():9;
            }
        };
        historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = null;
                if (roomType == 1) {
                    intent = new Intent(RoomSearchActivity.this, NewHouseListActivity.class);
                    intent.putExtra("houseStatus", "");
                    intent.putExtra("openTime", "");
                    intent.putExtra("two_room", "");
                } else if (roomType == 2) {
                    intent = new Intent(RoomSearchActivity.this, TwoRoomSxActivity.class);
                    intent.putExtra("scor", "");
                    intent.putExtra("roomtype", "");
                } else if (roomType == 3) {
                    intent = new Intent(RoomSearchActivity.this, ZuRoom_ejActivity.class);
                    intent.putExtra("rental_type", "");
                    intent.putExtra("rooms", "");
                }
                intent.putExtra("search_name",historyList.get(position).getSearch_name());
                RoomSearchActivity.this.startActivity(intent);
                // Finishing removes the search screen, so the back stack returns to whatever
                // opened it rather than to this search.
                RoomSearchActivity.this.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvHistory.setAdapter(historyAdapter);

        rvHot = (RecyclerView) findViewById(R.id.rvHot);
        rvHot.setLayoutManager(new GridLayoutManager(this, 3));//布局管理器

        hotAdapter = new CommonRecyclerViewAdapter<RoomSearchBean.DataBean.HotSearchBean>(this, R.layout.item_search, hotList) {
            @Override
            protected void convert(ViewHolder holder, RoomSearchBean.DataBean.HotSearchBean data, int position) {
                holder.setText(R.id.tvName, data.getSearch_name());
            }

            @Override
            public int getItemCount() {
                // Same nine-item cap as the history grid.
                return super.getItemCount()<=9?super.getItemCount():9;
            }
        };
        hotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = null;
                if (roomType == 1) {
                    intent = new Intent(RoomSearchActivity.this, NewHouseListActivity.class);
                    intent.putExtra("houseStatus", "");
                    intent.putExtra("openTime", "");
                    intent.putExtra("two_room", "");
                } else if (roomType == 2) {
                    intent = new Intent(RoomSearchActivity.this, TwoRoomSxActivity.class);
                    intent.putExtra("scor", "");
                    intent.putExtra("roomtype", "");
                } else if (roomType == 3) {
                    intent = new Intent(RoomSearchActivity.this, ZuRoom_ejActivity.class);
                    intent.putExtra("rental_type", "");
                    intent.putExtra("rooms", "");
                }
                intent.putExtra("search_name",hotList.get(position).getSearch_name());
                RoomSearchActivity.this.startActivity(intent);
                RoomSearchActivity.this.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvHot.setAdapter(hotAdapter);
    }

    public void initListener() {
        back.setOnClickListener(this);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key event; other
                // editor actions fall through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    String KeyWord = etKeyWord.getText().toString();
                    // An empty box returns false, so nothing is launched and the event is left
                    // unconsumed.
                    if (TextUtils.isEmpty(KeyWord)) {
                        return false;
                    }
                    Intent intent = null;
                    if (roomType == 1) {
                        intent = new Intent(RoomSearchActivity.this, NewHouseListActivity.class);
                        intent.putExtra("houseStatus", "");
                        intent.putExtra("openTime", "");
                        intent.putExtra("two_room", "");
                    } else if (roomType == 2) {
                        intent = new Intent(RoomSearchActivity.this, TwoRoomSxActivity.class);
                        intent.putExtra("scor", "");
                        intent.putExtra("roomtype", "");
                    } else if (roomType == 3) {
                        intent = new Intent(RoomSearchActivity.this, ZuRoom_ejActivity.class);
                        intent.putExtra("rental_type", "");
                        intent.putExtra("rooms", "");
                    }
                    intent.putExtra("search_name",KeyWord);
                    RoomSearchActivity.this.startActivity(intent);
                    RoomSearchActivity.this.finish();
                    // Returning true marks the action as handled after the new screen is started.
                    return true;
                }
                return false;
            }
        });
    }

    public void initData() {
        // Maps the extra to a query type: 0 or 1 give 1, any other value is used directly, so an
        // extra of 3 gives roomType 3 and then loads that type's searches.
        type = getIntent().getIntExtra("type" , 0);
        if (type==0||type==1) {
            roomType=1;
        } else {
            roomType=type;
        }

        RoomModel.searchOld(roomType,this);
    }

    @Override
    public void onClick(View v, int what) {
        // Only the back view's id is acted on; it reports RESULT_OK to the caller before closing.
        int id = v.getId();
        if (id == R.id.back) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Other request codes are ignored. A code of 1 means success; any other code shows the
        // server message and leaves the current lists unchanged.
        if (msg.what == RoomModel.searchOld) {
            RoomSearchBean bean = (RoomSearchBean) msg.obj;
            if (bean.getCode() == 1) {
                // Clearing and refilling the two held lists, then notifying both adapters, keeps
                // the adapters bound to the same list objects while showing the new content.
                hotList.clear();
                historyList.clear();
                hotList.addAll(bean.getData().getHot_search());
                historyList.addAll(bean.getData().getOld_search());
                historyAdapter.notifyDataSetChanged();
                hotAdapter.notifyDataSetChanged();
            } else {
                toast(bean.getMsg());
            }
        }
    }

    public void showDownPop(View v, View layout) {
        getWindowManager().getDefaultDisplay();

        // The values of -2 are WRAP_CONTENT for width and height, so the popup sizes itself to the
        // inflated layout; a new PopupWindow is built on every call and replaces the previous
        // reference.
        popupWindow = new PopupWindow(layout, -2, -2);

        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(layout);
        // A focusable popup takes key and touch focus from the activity while it is open.
        popupWindow.setFocusable(true);

        // Anchors the popup below the label, shifted 100 pixels left and 10 pixels down.
        popupWindow.showAsDropDown(v, -100, 10);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

    }

    @Override
    public void onHttpError(Message msg) {

    }

}
