/*
 * Collects a four-digit code twice on an on-screen keypad and saves it through
 * PreferenceData.setCode when both entries match. Digits accumulate in code while counter counts
 * the filled dots. OK moves a full first entry into code2 and switches to the confirm stage, and
 * confirm compares the two. The two stages are shown by swapping the visibility of the prompt
 * texts and button rows. initialzer must run before any listener is attached, since it fills the
 * view fields and arrays.
 */
package com.raldevex.facesdk.demo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.raldevex.facesdk.demo.service.PreferenceData;

public class SetPassword extends Activity {
	EditText edit, pass, con_pass;
	Button cancel, btn, save;
	int count1 = 0, count11 = 0;

	Boolean myBoolean1 = false;
	TextView enterPass,confirmPass,okBtn,confirmBtn,okCancelBtn,conCancelBtn;
	RelativeLayout conf,layoutPass;
	SharedPreferences prefs;
	LinearLayout linearOkBtn,linearConfirmBtn;
	/**
	 * Number of digits in the current entry, from 0 to 4, and also the index of the next dot to
	 * fill.
	 */
	int counter=0;
	/**
	 * initialzer fills only slots 0 to 8, and onCreate uses the same slots.
	 */
	ImageView[] keypadBtn= new ImageView[10];
	ImageView[] points=new ImageView[4];
	/**
	 * code holds the entry being typed; code2 keeps the first entry while the confirmation is
	 * typed.
	 */
	String code="",code2="";
	private LinearLayout adLayout;
    private AdView adview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.aarlock.face.screen.lock.R.layout.setpassword);

        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adLayout.addView(adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // Visibility is decided once here, as in the settings screen; the ad is requested either
        // way.
        if(isOnline())
        {
            adLayout.setVisibility(View.VISIBLE); 
        }else
        {
            adLayout.setVisibility(View.GONE);
        }

		
		// Must precede the loop, which dereferences the arrays and button fields it fills.
		initialzer();
		// The action-button listeners below are attached on every pass; each call replaces the
		// previous listener, so the instances from the last pass stay in effect.
		for(int i=0;i<9;i++)	
		{
			// the view id doubles as the digit appended to the code
			keypadBtn[i].setId(i);
			keypadBtn[i].setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
					// Presses after the fourth digit are ignored. For example, pressing
					// keypadBtn[2] then keypadBtn[0] appends "2" then "0", giving code "20",
					// counter 2, and filling dots 0 and 1.
					if(counter<4)
					{
						points[counter].setImageResource(R.drawable.click_01);
						code+=arg0.getId();
						counter++;
					}
				}
			});
			
			
			okBtn.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
                 // OK acts only on a full four-digit entry; shorter entries leave the stage
                 // unchanged.
                 if(counter==4)
                  {
					// The entry is copied before code is cleared, so code2 keeps it for the
					// confirm stage.
					code2=code;
                  
                   code="";
                   for(int i=0;i<4;i++)
	     	              points[i].setImageResource(R.drawable.nonclick_01);
                   counter=0;
                   enterPass.setVisibility(View.GONE);
                   confirmPass.setVisibility(View.VISIBLE);
                   linearOkBtn.setVisibility(View.GONE);
                   linearConfirmBtn.setVisibility(View.VISIBLE);
                   
                  }
				}
			});
			
			// Clears the current entry but stays on the first stage.
			okCancelBtn.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
                   for(int i=0;i<4;i++)
                     points[i].setImageResource(R.drawable.nonclick_01);
                   code="";
                   counter=0;	
				}
			});   
			
			// Clears the entry and returns to the first stage; code2 keeps its value until the
			// next OK overwrites it.
			conCancelBtn.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
                   for(int i=0;i<4;i++)
                  	 points[i].setImageResource(R.drawable.nonclick_01);
                   code="";
                   counter=0;
                   enterPass.setVisibility(View.VISIBLE);
                   confirmPass.setVisibility(View.GONE);
                   linearOkBtn.setVisibility(View.VISIBLE);
                   linearConfirmBtn.setVisibility(View.GONE);
				}
			});
			
			confirmBtn.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
                  // code2 always has four digits here, so a shorter confirmation never matches. If
                  // "2031" is typed in both stages, it is saved, a toast shows it, and the screen
                  // closes.
                  if(code2.equals(code))
                  {
                	  PreferenceData.setCode(getApplicationContext(),code);
                      Toast.makeText(getApplicationContext(), "Set Password Sucessfully  "+code, Toast.LENGTH_SHORT).show();
				      finish();
                      
                  }
				else
				{
                      for(int i=0;i<4;i++)
                    	  points[i].setImageResource(R.drawable.nonclick_01);
                
                	  // code is cleared before the next line copies it, so code2 also becomes
                	  // empty and both entries restart from the first stage.
                	  Toast.makeText(getApplicationContext(), "Password not Set", Toast.LENGTH_SHORT).show();code="";
                     
                      code2=code;
                      counter=0;
                      enterPass.setVisibility(View.VISIBLE);
                      confirmPass.setVisibility(View.GONE);
                      linearOkBtn.setVisibility(View.VISIBLE);
                      linearConfirmBtn.setVisibility(View.GONE);
				}
				}
			});
			
			
		}
	}

	/**
	 * Same check as in the settings screen: true only for an active network that is connected or
	 * connecting.
	 */
	public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
	
	/**
	 * Binds layout views into fields and arrays. Buttons btn1 to btn9 go into slots 0 to 8, so
	 * onCreate gives btnN the id N-1, and that id is the digit appended to the code.
	 */
	void  initialzer()
	{
		  linearOkBtn=(LinearLayout)findViewById(com.aarlock.face.screen.lock.R.id.linear_Ok_btn);
		  linearConfirmBtn=(LinearLayout)findViewById(com.aarlock.face.screen.lock.R.id.linear_Confirm_btn);
		  
		  enterPass=(TextView)findViewById(com.aarlock.face.screen.lock.R.id.textView1);
		  confirmPass=(TextView)findViewById(com.aarlock.face.screen.lock.R.id.textView2);
		  
		  
		  okBtn=(TextView)findViewById(com.aarlock.face.screen.lock.R.id.ok);
		  okCancelBtn=(TextView)findViewById(com.aarlock.face.screen.lock.R.id.cancel);
		  confirmBtn=(TextView)findViewById(com.aarlock.face.screen.lock.R.id.confirm);
		  conCancelBtn=(TextView)findViewById(com.aarlock.face.screen.lock.R.id.cancel2);
		  
		  
		  points[0]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.imagview1);
		  points[1]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.imagview2);
		  points[2]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.imagview3);
		  points[3]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.imagview4);
		  
		  
		  keypadBtn[0]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn1);
		  keypadBtn[1]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn2);
		  keypadBtn[2]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn3);
		  keypadBtn[3]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn4);
		  keypadBtn[4]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn5);
		  keypadBtn[5]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn6);
		  keypadBtn[6]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn7);
		  keypadBtn[7]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn8);
		  keypadBtn[8]=(ImageView)findViewById(com.aarlock.face.screen.lock.R.id.btn9);
	}

	
}
