/*
 * Lists news items from the getNews call and opens the detail screen for a chosen item; fixed rows
 * lead to the events and news screens. After each load, a pending deep link and notification type
 * held in GeneralManager decide whether to jump straight to a screen and are then cleared. It
 * extends AppCompatActivity with view binding rather than BaseActivity, so it creates its own
 * MyTools and GeneralManager references.
 */
package com.cyvabex.th.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Events.EventsActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.News.NewsActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.News.ResponseNews;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.databinding.ActivityNotificationsBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NotificationsActivity extends AppCompatActivity implements NotificationsRecyclerViewAdapter.AdapterInterface, APIListener{
    ActivityNotificationsBinding binding;
    MyTools myTools;
    GeneralManager generalManager;
    NotificationsRecyclerViewAdapter mAdapter;
    /**
     * This same list object is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    List<ResponseNews.Noticia> mList;
    ImageView buttonClose;
    TextView headerTitle;
    AnalyticsManager analyticsManager;
    String screen_name = "notifications";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        generalManager = GeneralManager.getInstance();
        myTools = new MyTools();
        analyticsManager = new AnalyticsManager(this);

        binding.toolbar.headerTitle.setText(R.string.notificaciones);

        binding.toolbar.buttonClose.setOnClickListener(v -> onBackPressed());
        binding.clEvents.setOnClickListener(view -> startActivity(new Intent(this, EventsActivity.class)));
        binding.clNews.setOnClickListener(view -> startActivity(new Intent(this, NewsActivity.class)));

        RecyclerView.LayoutManager mLayoutManager =  new LinearLayoutManager(NotificationsActivity.this);
        binding.rvNotifications.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        // The adapter is attached while the list is still empty, so the RecyclerView shows nothing
        // until the request returns.
        mAdapter = new NotificationsRecyclerViewAdapter(mList, this, this);
        binding.rvNotifications.setAdapter(mAdapter);

        // The news request is sent once, on creation; the list is not refreshed again when the
        // screen resumes.
        makeCall();

    }

    public void makeCall(){
        // All results come back to success, error or failure; success does not check the method
        // name.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getNews(GeneralManager.getInstance().getVersion(), GeneralManager.getInstance().getStoreKey(),"lightsoft"),"mainAPI","getNews",this, this);
    }

    public void updateList(List<ResponseNews.Noticia> incomingList){
        // Clearing and refilling keeps the instance the adapter holds, and notifyDataSetChanged
        // redraws every row.
        mList.clear();
        mList.addAll(incomingList);
        mAdapter.notifyDataSetChanged();

        // The screen view is logged after each successful load, not when the screen opens.
        if( GeneralManager.getInstance(this).getUser() != null ) {
            analyticsManager.screen_view(screen_name,"logged");
        }else{
            analyticsManager.screen_view(screen_name,"not logged");
        }

        // Deep links are handled only when one is pending; if there is no notification type, the
        // screen closes through onBackPressed. The press-release path opens NewsActivity; the
        // "Noticia" type opens the item whose id matches; the "Evento" type opens EventsActivity.
        // Other types leave both values set.
        if(GeneralManager.getInstance().getDeeplink() != null) {
            if (generalManager.getNotification() != null) {
                if (generalManager.getDeeplink().equals("/es_lan/newsroom/press-release")) {
                    myTools.activity_to_activity(this,NewsActivity.class);

                    GeneralManager.getInstance().setDeeplink(null);
                    GeneralManager.getInstance().setNotification(null);

                } else {
                    if (generalManager.getNotification().equals("Noticia")) {
                        // After the first match the deep link is set to null, and equals(null) is
                        // false, so at most one detail screen opens; when no id matches, both
                        // values stay pending.
                        for (ResponseNews.Noticia noticia : incomingList) {
                            if (noticia.getId().equals(generalManager.getDeeplink())) {
                                onSelection(noticia);
                                GeneralManager.getInstance().setDeeplink(null);
                                GeneralManager.getInstance().setNotification(null);
                            }
                        }
                    } else if (generalManager.getNotification().equals("Evento")) {
                        startActivity(new Intent(this, EventsActivity.class));
                        GeneralManager.getInstance().setDeeplink(null);
                        GeneralManager.getInstance().setNotification(null);
                    }
                }
            }else{
                onBackPressed();
            }
        }
    }

    @Override
    public void onSelection(ResponseNews.Noticia noticia) {
        Bundle bundle = new Bundle();
        // The item is passed under "notification", the key that NotificationDetailActivity reads.
        bundle.putSerializable("notification",noticia);
        myTools.activity_to_activity_notFinished_bundle(this, NotificationDetailActivity.class,bundle);
    }

    @Override
    public void success(String tag, String method, Object response) {
        Response responseGeneric = (Response) response;
        // The body is assumed to be a ResponseNews, and its data replaces the whole list.
        ResponseNews news = (ResponseNews) responseGeneric.body();
        updateList(news.getData());
    }

    @Override
    public void error(String tag, String method, Object failedResponse, String errorMessage) {
        // Errors are only logged, and the list keeps its previous contents.
        analyticsManager.logErrorMesage(errorMessage, "Notificaciones");
    }

    @Override
    public void failure(String tag, String method, String errorMessage) {

    }
}
