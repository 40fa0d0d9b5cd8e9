/*
 * Builds the home screen: it greets the user, loads a banner carousel and two contact numbers from
 * the server, and wires each card to the screen it opens. onCreateView does all the setup and
 * fires two independent Retrofit requests whose callbacks fill the views later. A successful
 * banner response sets the pager adapter and then starts a Timer whose SliderTimer task advances
 * the pager on the main thread. The banner list and the timer are shared between the callback,
 * SliderTimer and onDestroyView, which cancels the timer when the view goes away.
 */
package com.lorrator.sihantaias.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorrator.sihantaias.Activities.Auth.LoginActivity;
import com.lorrator.sihantaias.Activities.Course.OurCoursesActivity;
import com.lorrator.sihantaias.Activities.EssaysIssues.EssaysIssuesActivity;
import com.lorrator.sihantaias.Activities.FreeVideos.FreeVideoCategoryActivity;
import com.lorrator.sihantaias.Activities.Library.LibraryActivity;
import com.lorrator.sihantaias.Activities.MyCourse.MyCourseActivity;
import com.lorrator.sihantaias.Activities.TestSeries.TestSeriesLanding;
import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.adapter.SliderPagerAdapter;
import com.lorrator.sihantaias.custom.DialogLoader;
import com.lorrator.sihantaias.dialogsheet.CourseLangSelectDialogSheet;
import com.lorrator.sihantaias.model.BannersModel.BannersDataModel;
import com.lorrator.sihantaias.model.BannersModel.BannersModel;
import com.lorrator.sihantaias.model.ContactUsModel.ContactUsDataModel;
import com.lorrator.sihantaias.model.ContactUsModel.ContactUsModel;
import com.lorrator.sihantaias.network.APIClient;
import com.lorrator.sihantaias.prefmgr.MyAppPrefsManager;
import com.lorrator.sihantaias.prefmgr.UserPrefManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Home extends Fragment {


    Animation animation;
    RelativeLayout main_lay;
    /**
     * The text in cont_phone and cont_phone_extra is what the two contact rows later pass to
     * WhatsApp, so these views hold the numbers as well as show them.
     */
    TextView cont_phone,cont_phone_extra,name;
    LinearLayout phone_ins,phone_ins_extra;

    CardView test_series;
    UserPrefManager userPrefManager;
    DialogLoader dialogLoader;
    /**
     * Stays null until a banner response with success "1" arrives; SliderTimer reads its size,
     * which is why the timer is created only after this is set.
     */
    List<BannersDataModel> bannersDataModels;
    private ViewPager sliderpager;
    private TabLayout indicator;
    MyAppPrefsManager myAppPrefsManager;
    CardView my_course,resources,current_affairs,course_offers,free_videos;
    CircleImageView circleImageView;
    /**
     * Null unless the banner request succeeded, which is why onDestroyView checks it before
     * cancelling.
     */
    Timer timer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View itemView = inflater.inflate(R.layout.fragment_home,container,false);

        // The avatar is looked up in the host activity's layout, not in this fragment's view;
        // Fragment_Transactions hides the same view, so its visibility follows whichever fragment
        // last built its view.
        circleImageView=getActivity().findViewById(R.id.displayImageView);
        circleImageView.setVisibility(View.VISIBLE);

        // One Animation instance is loaded once and set on the layout, every card, the pager and
        // the indicator.
        animation = AnimationUtils.loadAnimation(getContext(),R.anim.frombottomtop);
        main_lay =itemView.findViewById(R.id.main_lay);
        cont_phone=itemView.findViewById(R.id.cont_phone);
        cont_phone_extra=itemView.findViewById(R.id.cont_phone_extra);
        name=itemView.findViewById(R.id.name);
        phone_ins=itemView.findViewById(R.id.phone_ins);
        phone_ins_extra=itemView.findViewById(R.id.phone_ins_extra);
        course_offers =itemView.findViewById(R.id.course_offers);
        my_course =itemView.findViewById(R.id.my_course);
        free_videos =itemView.findViewById(R.id.free_videos);
        test_series =itemView.findViewById(R.id.test_series);
        current_affairs =itemView.findViewById(R.id.current_affairs);
        resources = itemView.findViewById(R.id.resources);

        userPrefManager = new UserPrefManager(getContext());
        dialogLoader = new DialogLoader(getContext(),"rippleprogress.json");

        main_lay.setAnimation(animation);
        course_offers.setAnimation(animation);
        my_course.setAnimation(animation);
        free_videos.setAnimation(animation);
        test_series.setAnimation(animation);
        resources.setAnimation(animation);
        current_affairs.setAnimation(animation);




        myAppPrefsManager = new MyAppPrefsManager(getContext());
        // Whether the user is logged in comes from MyAppPrefsManager, while the name comes from
        // UserPrefManager.
        if (myAppPrefsManager.isUserLoggedIn())
            name.setText("Hello, "+userPrefManager.getUserName());
        else
            name.setText("Hello");




        sliderpager =  itemView.findViewById(R.id.slider_pager);
        indicator =  itemView.findViewById(R.id.indicator);
        sliderpager.setAnimation(animation);
        indicator.setAnimation(animation);

        // The progress dialog covers only the banner request; both of its callbacks hide it, and
        // the contact request runs without one.
        dialogLoader.showProgressDialog();
        APIClient.getInstance().getBanners()
                .enqueue(new Callback<BannersModel>() {
                    @Override
                    public void onResponse(Call<BannersModel> call, Response<BannersModel> response) {
                        dialogLoader.hideProgressDialog();
                        // A view destroyed before the answer came could never cancel a timer
                        // started now.
                        if (getView() == null) return;
                        if (response.isSuccessful())
                        {
                            // The server reports success as the string "1"; any other value leaves
                            // the pager without an adapter and the timer unstarted.
                            if (response.body().getSuccess().equals("1"))
                            {
                                bannersDataModels = response.body().getBannersDataModels();
                                SliderPagerAdapter adapter = new SliderPagerAdapter(getContext(),bannersDataModels);
                                sliderpager.setAdapter(adapter);
                                // The timer starts only after the banner list and adapter are set,
                                // because SliderTimer reads bannersDataModels.size(). The first
                                // advance comes after 4 s, then every 6 s. onDestroyView cancels it.
                                timer = new Timer();
                                timer.scheduleAtFixedRate(new SliderTimer(),4000,6000);
                                // Passing true keeps the indicator dots in step with the adapter
                                // if its contents change.
                                indicator.setupWithViewPager(sliderpager,true);



                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<BannersModel> call, Throwable t) {
                        dialogLoader.hideProgressDialog();
                    }
                });


        // This request runs alongside the banner request and does not depend on it; on failure or
        // a non-"1" answer the phone texts keep whatever the layout set.
        APIClient.getInstance().getContact()
                .enqueue(new Callback<ContactUsModel>() {
                    @Override
                    public void onResponse(Call<ContactUsModel> call, Response<ContactUsModel> response) {
                        if (response.isSuccessful())
                        {
                            if (response.body().getSuccess().equals("1"))
                            {
                               // Only the first contact entry is used: its phone fills the first
                               // row and phone1 the second.
                               cont_phone.setText(response.body().getContactUsDataModels().get(0).getPhone());
                               cont_phone_extra.setText(response.body().getContactUsDataModels().get(0).getPhone1());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ContactUsModel> call, Throwable t) {

                    }
                });



        // The click reads the number at the time of the click, so before the contact response
        // arrives it passes the layout's text.
        phone_ins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // openWhatsappContact throws ActivityNotFoundException when no app with package
               // com.whatsapp can handle the intent; the catch turns that into a red snackbar.
               try {
                   openWhatsappContact(cont_phone.getText().toString());

               }catch (Exception e)
               {
                   Snackbar snackbar =Snackbar.make(name,"Please Install Whatsapp..",Snackbar.LENGTH_LONG);
                   snackbar.setBackgroundTint(ContextCompat.getColor(getContext(),R.color.red_active));
                   snackbar.show();
               }

            }
        });


        phone_ins_extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openWhatsappContact(cont_phone_extra.getText().toString());

                }catch (Exception e)
                {
                    Snackbar snackbar =Snackbar.make(name,"Please Install Whatsapp..",Snackbar.LENGTH_LONG);
                    snackbar.setBackgroundTint(ContextCompat.getColor(getContext(),R.color.red_active));
                    snackbar.show();
                }

            }
        });


        course_offers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // A fresh sheet is built on each click; both language cards open
                // OurCoursesActivity and differ only in the "language" extra, "english" or
                // "hindi", and each dismisses the sheet after starting it.
                CourseLangSelectDialogSheet dialogSheet=new CourseLangSelectDialogSheet(getContext()).setColoredNavigationBar(true);


                dialogSheet.setView(R.layout.course_lang_select);

                View inflatedView=dialogSheet.getInflatedView();

                CardView englishcard,hindicard;

                englishcard
                    =inflatedView.findViewById(R.id.english_card);

                hindicard
                    =inflatedView.findViewById(R.id.hindi_card);

                englishcard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent i=new Intent(getContext(),OurCoursesActivity.class);
                        i.putExtra("language","english");
                        startActivity(i);

                        dialogSheet.dismiss();

                    }
                });

                hindicard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent i=new Intent(getContext(),OurCoursesActivity.class);
                        i.putExtra("language","hindi");
                        startActivity(i);

                        dialogSheet.dismiss();

                    }
                });


                dialogSheet.show();


            }
        });



        my_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // My courses needs a login; a logged-out user is sent to LoginActivity instead.
                if (myAppPrefsManager.isUserLoggedIn())
                {
                    startActivity(new Intent(getContext(),MyCourseActivity.class));

                }
                else
                {
                    startActivity(new Intent(getContext(), LoginActivity.class));

                }

            }
        });

        // Free videos, test series, resources and current affairs open their screens with no login
        // check.
        free_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), FreeVideoCategoryActivity.class));
            }
        });


        test_series
            .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), TestSeriesLanding.class));

            }
        });


        resources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), LibraryActivity.class));

            }
        });


        current_affairs
            .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), EssaysIssuesActivity.class));

            }
        });


        return itemView;
    }

    /**
     * Cancelling stops future SliderTimer runs, so no more page changes are posted to a pager
     * whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null)
            timer.cancel();
    }

    /**
     * Runs on the Timer's background thread, so it only posts the page change to the main looper,
     * where views may be touched.
     */
    class SliderTimer extends TimerTask
    {


        @Override
        public void run()
        {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The pager advances one page and wraps to the start: with 3 banners, pages 0
                    // and 1 move forward, and at page 2 the test 2 < 2 fails, so it goes back to
                    // 0.
                    if (sliderpager.getCurrentItem()<bannersDataModels.size()-1)
                    {
                        sliderpager.setCurrentItem(sliderpager.getCurrentItem()+1);
                    }
                    else
                    {
                        sliderpager.setCurrentItem(0);
                    }
                }
            });

        }
    }


    /**
     * smsto with ACTION_SENDTO opens a message to the number, and setPackage limits the handler to
     * com.whatsapp, so startActivity throws if that app is absent.
     */
    void openWhatsappContact(String number) {
        Uri uri = Uri.parse("smsto:" + number);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivity(i);
    }

}
