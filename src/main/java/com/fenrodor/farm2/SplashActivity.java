/*
 * Shows a splash layout while fetching the content list through Retrofit, then hands the list to
 * MainActivity and finishes. The screen stays up at least two seconds from onCreate, since an
 * early response posts the launch with the remaining delay. On failure it shows a toast and closes
 * without opening MainActivity.
 */
package com.fenrodor.farm2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.fenrodor.farm2.api.Content;
import com.fenrodor.farm2.api.GameGiftApi;
import com.fenrodor.farm2.api.RetrofitProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private long startMilisecond;
    private ArrayList<Content> contents;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);

        // Taken before the request is sent, so the two-second minimum includes network time.
        startMilisecond = System.currentTimeMillis();
        RetrofitProvider.getRetrofit()
                .create(GameGiftApi.class)
                .getContents()
                .enqueue(new Callback<List<Content>>() {
                    @Override
                    public void onResponse(Call<List<Content>> call, Response<List<Content>> response) {

                        // The cast assumes the parsed list is an ArrayList, which
                        // putParcelableArrayListExtra requires; Retrofit gives a null body for
                        // non-success responses.
                        contents = (ArrayList<Content>) response.body();


                        // keep the splash screen visible for at least two seconds
                        long elapsedMil = System.currentTimeMillis() - startMilisecond;
                        // For example, a response after 500 ms posts the launch with a 1500 ms
                        // delay, while one after 2500 ms launches at once.
                        if(elapsedMil < 2000){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startContentActivity();
                                }
                            }, 2000 - elapsedMil);
                        }
                        else{
                            startContentActivity();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Content>> call, Throwable t) {
                        Toast.makeText(SplashActivity.this, "Could not load the gifts", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    private void startContentActivity(){
        Intent i = new Intent(this, MainActivity.class);
        // The key "contents" must match the one MainActivity reads.
        i.putParcelableArrayListExtra("contents", contents);

        startActivity(i);
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }
}
