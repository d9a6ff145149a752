/*
 * Holds shared constants: preference keys, placeholder project, ad and app ids, and web service
 * endpoints. Each endpoint is URL followed by a method name. URL comes from the quotes.service.url
 * system property when it is set, and from a default otherwise.
 */
package com.fenvidor.quotes;

public class Service_Detail {
	public static final String EXTRA_MESSAGE = "message";
	public static final String PROPERTY_REG_ID = "registration_id";
	static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
	public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	public static final String PROPERTY_APP_VERSION = "appVersion";
	public static String URL = System.getProperty("quotes.service.url", "http://webservice.example/YOUR_SERVICE_PATH/QuotesWebService.asmx/");
	public static String ADVERTICE_ID = "YOUR_AD_UNIT_ID";
	public static String FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Static fields initialize in textual order, so each endpoint keeps the value URL had when the
	 * class loaded; assigning URL later does not change them.
	 */
	static final String APP_SERVER_URL = URL + "Gcm_register";

	public static String NAMESPACE = "http://namespace.example/";

	public static String LOGINREGISTERURL = URL + "User_Registration_And_Login";
	public static String LOGINREGISTER_FB_GOOGLE_URL = URL
			+ "User_Registration_And_Login_Fb_Google";
	public static String TOPICURL = URL + "All_Topic_List";
    public static String FAVOURITETOPICURL = URL+"User_Favourit_Topic_Insert";
    public static String FAVOURITEQUOTESURL = URL+"User_Favourite_Topic_Quotes";
    public static String FAVOURITETOPICGET_FOR_UPDATEURL = URL+"User_Favourite_Topic_Get";
    public static String FAVOURITEQUOTES_BROESEDURL = URL+"Browse_Quotes";
    public static String SYNChRONIZ = URL+"Synchroniz_Quotes";    

}
