/*
 * Connects a Cocos2d-x game activity to the Umeng, StartApp and MA ad SDKs and to Play Store
 * rating prompts. A subclass first calls initialize to store the package name, saved state and
 * splash config, then initAds to start the SDKs and build the shared static handler. The static
 * senders post numbered messages to that handler, so dialogs, store intents and ad calls run on
 * the thread that created it. The native quit and rate methods report choices back to native code.
 */
package com.ralreno.ads;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bprfopf.ppxqejt208225.AdListener;
import com.bprfopf.ppxqejt208225.AdListener.AdType;
import com.bprfopf.ppxqejt208225.MA;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;
import com.umeng.mobclickcpp.MobClickCppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdsActivity extends Cocos2dxActivity {
	
	protected Bundle savedInstanceState;
	protected String pkgName = "";
	/**
	 * Static and shared by all instances; the static senders throw NullPointerException if called
	 * before initAds assigns it.
	 */
	protected static Handler handler;
	protected SplashConfig splashConfig;
	protected StartAppAd startAppAd;
	/**
	 * Stays null until the runnable posted in initAds runs, and case 5 dereferences it without a
	 * check.
	 */
	protected static  MA air = null;

	/**
	 * Case 6 reads savedInstanceState and splashConfig, and rateApp reads pkgName, so this must
	 * run before those messages are sent.
	 */
	protected void initialize(String packageName,
			Bundle savedInstanceStateAdapter, SplashConfig splashConfigAdapter) {
		pkgName = packageName;
		savedInstanceState = savedInstanceStateAdapter;
		splashConfig = splashConfigAdapter;
	}

	/**
	 * airCache is captured by the case 5 runnable, so the choice made here holds for every later
	 * smartwall request.
	 */
	protected void initAds(String dev_id, String app_id, boolean back, boolean airCache) {
    	//调用umeng自带sdk，必须
    	MobClickCppHelper.init(this);
        //初始化StartApp SDK，必须
        startAppAd = new StartAppAd(this);
        //初始化StartApp SDK，必须
        StartAppSDK.init(this, dev_id, app_id, back);
        //init Air app
        runOnUiThread(new Runnable() {  
			@Override
			public void run() {				
				//初始化MA，必须
				air = new MA(AdsActivity.this, adCallbackListener, airCache);
				air.callSmartWallAd();
			}
		});        
        //立即评分
        DialogInterface.OnClickListener nowListener = new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		rateApp(pkgName);
            }
        };
        //退出游戏
        DialogInterface.OnClickListener quitListener = new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		quit();
            }
        };
		//处理频繁的调用函数，要放在主线程，否则会出错
		handler = new Handler() {
		    public void handleMessage(Message msg) {
		    	// Ids: 1 interstitial, 2 quit dialog plus interstitial, 3 rate dialog, 4 store
		    	// page for the bundled package, 5 smartwall, 6 splash, 7 rate this app; other ids
		    	// are ignored.
		    	switch (msg.what) {
		    		case 1: {
						startAppAd.showAd();
					    startAppAd.loadAd(); // load the next ad
					    break;
					}
					case 2: {
		        		//退出游戏
		        		new AlertDialog.Builder(AdsActivity.this)
		        			.setTitle("Quit Game?")
		        			.setMessage("If you like our game, please give us 5 stars, thanks!")
							.setPositiveButton("Exit", quitListener)
							.setNeutralButton("Rate", nowListener)
							.setNegativeButton("Cancel", null)
			   				.show();
					    startAppAd.showAd();
					    startAppAd.loadAd(); // load the next ad
		        		break;
		        	}
		    		case 3: {
		        		new AlertDialog.Builder(AdsActivity.this)
		        			.setTitle("Rate Game?")
		        			.setMessage("If you like our game, please give us 5 stars, thanks!")
		        			.setPositiveButton("Later", null)
							.setNegativeButton("Rate", nowListener)
			   				.show();
		        		break;
		        	}
		    		case 4: {
						String pkg = msg.getData().getString("package");				
						// Tries the market scheme first and falls back to the web URL when no
						// activity handles it; unlike rateApp, it does not call rate.
						Uri uri = Uri.parse("market://details?id="+pkg);    
						Intent goToMarket = new Intent( Intent.ACTION_VIEW,uri);    
						try{   
						    startActivity(goToMarket);    
						}  catch(ActivityNotFoundException e){   
						    startActivity(new Intent(    
						            Intent.ACTION_VIEW,    						      
								    Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)   						      
						    ));    						    
						}
		        		break;
		        	}		    		
		    		case 5:{
			        		runOnUiThread(new Runnable() {  
								@Override
								public void run() {					
									// With caching, shows the cached smartwall, falls back to a
									// StartApp interstitial if that throws, then requests the next
									// smartwall either way.
									if(airCache){
										try{
					    					air.showCachedAd(AdsActivity.this, AdType.smartwall);    					
									        }catch(Exception e)
									        {
									        e.printStackTrace();
									        startAppAd.showAd();
								            startAppAd.loadAd(); // load the next ad
									        }
					    				air.callSmartWallAd();
									}
									else
									{
										air.callSmartWallAd();
									}
								}
							});
		        		break;
		        	}
		    		case 6:{
						StartAppAd.showSplash(AdsActivity.this, savedInstanceState, splashConfig);
		    			break;
		        	}
		    		case 7:{
		        		//立即评分
		        		rateApp(pkgName);
		        		break;
		        	}
		    	}
		    }
		};
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // startAppAd is assigned only in initAds, so that must run before the first onResume.
	    startAppAd.onResume();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    startAppAd.onPause();
	}
	
	/**
	 * Sends no bundle, so it suits ids whose case does not read message data.
	 */
	protected static void showStartAppAd(int id) {
	        	Message msg = new Message();
		    	msg.what = id;
		    	handler.sendMessage(msg);
    }
	
	/**
	 * The package name travels under key "package", the key case 4 reads.
	 */
	protected static void showOwnAds(int id, String pkgname) {
	        	Bundle bundle = new Bundle();
	        	bundle.putString("package", pkgname);
	        	Message msg = new Message();
		    	msg.what = id;
		    	msg.setData(bundle);
		    	handler.sendMessage(msg);
    }
    
    protected static native void quit();
    
	/**
	 * Only logs each MA callback; as an instance field it is set before initAds passes it to MA.
	 */
	AdListener adCallbackListener = new AdListener() {
		@Override
		public void onSmartWallAdShowing(){
			Log.i("onSmartWallAdShowing","test======================");
		}
	
		@Override
		public void onSmartWallAdClosed() {
			Log.i("onSmartWallAdClosed","test======================");
		}
		@Override
		public void onSDKIntegrationError(String message) {
			Log.i("onSDKIntegrationError","test======================"+message);
		}
		@Override
		public void onAdError(String message) {
			Log.i("onAdError","test======================"+message);
		}
		@Override
		public void onAdCached(AdType adType) {
			Log.i("onAdCached","test======================"+adType);
		}
		@Override
		public void noAdAvailableListener() {
			Log.i("noAdAvailableListener","test======================");
		}
	};
	
	/**
	 * rate(true) is reported only when the market intent starts; the web fallback path does not
	 * report it.
	 */
	protected void rateApp(String pkgname)
	{
		Uri uri = Uri.parse("market://details?id="+pkgname);    
		Intent goToMarket = new Intent( Intent.ACTION_VIEW,uri);    
		try{   
		    startActivity(goToMarket);
		    rate(true);
		}  catch(ActivityNotFoundException e){   
		    startActivity(new Intent(    
		            Intent.ACTION_VIEW,    						      
				    Uri.parse("http://play.google.com/store/apps/details?id=" + pkgname)   						      
		    ));    						    
		}
	}
	
	protected static native void rate(boolean rated);
	
}
