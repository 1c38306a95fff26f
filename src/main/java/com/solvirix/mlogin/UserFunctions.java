/*
 * Builds request parameter lists for a set of remote web-service endpoints and hands each list,
 * with a fixed endpoint URL, to a shared JSONParser, returning whatever that parser gives back.
 * The endpoints fall into two groups. The college group covers time table, notices, e-content,
 * examinations, interaction requests, feedback, placement, library, transport, projects, reminders
 * and profile, and most of its calls carry RequestType, UserId, ObjSec and UT. The sales group
 * covers login, primary and secondary sales, prices, stock, ledger, retailers, areas, visit
 * schedules and messages, and most of its calls carry CrUser and CrUserType style keys. Every
 * method builds a fresh ArrayList of BasicNameValuePair, so calls share no state beyond the parser
 * and the static URL fields, and they can be made in any order. The result arrives in one of three
 * shapes, depending on which parser method a call uses: a JSONObject, a JSONArray or a raw String.
 */
package com.solvirix.mlogin;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance holds one parser, while the endpoint URLs are static and shared by all instances.
 * Parameter keys are passed exactly as written, and their spelling differs between methods, for
 * example UserId against UserID, CityId against CityID and prDeptId against prDeptID. When adding
 * or editing a call, copy the key spelling already used by the other calls to the same URL field
 * rather than one from elsewhere.
 */
public class UserFunctions {

	/**
	 * Created once in the constructor and reused by every request method below. Each method calls
	 * exactly one of its getJSONFromUrl, getJSONFromUrlarray or getGSONFromUrl methods, and that
	 * choice alone decides the return type of the method.
	 */
	private JSONParser jsonParser;
	
	/**
	 * Read only by InteractionSystemRequestCommonString and
	 * InteractionSystemInteractionDetailANDGiveIntimationString. The other interaction calls
	 * (departments, request lists, new-request lookups and inserts) go to interactionSystemURL
	 * instead, so moving a call between the two groups means changing which field it passes.
	 */
	private static String allinteractionURL = "http://www.test.in/ABC/jwsUcStudentAllInteractionRequests.aspx";
	/**
	 * Target of the three library methods: issued books and history, book search by text and
	 * filter, and single book item info. Each adds zero, one or two pr keys to the common four.
	 */
	private static String libraryURL = "http://www.test.in/ABC/jwsLibrary.aspx";
	/**
	 * Read only by userIDFinder, which is the only call here that passes this URL to the parser.
	 */
	private static String userIDFinderURL = "http://www.test.in/ABC/jwsUserCredential.aspx";
	/**
	 * Shared by the time table fetches in all three result shapes, by the like/dislike and comment
	 * calls, and by timetableRequestString and syllabusModuleString. Because they share this URL
	 * and largely the same keys, the caller-supplied RequestType and the extra pr keys are the
	 * only differences between those requests.
	 */
	private static String timetableURL = "http://www.test.in/ABC/jwsUcTimeTable.aspx";
	/**
	 * Used for the notice list in array and string form, for notice file path requests and for the
	 * home screen call HomeContentString, which sends only the four common keys here.
	 */
	private static String noticeURL = "http://www.test.in/ABC/jwsDashboard.aspx";
	/**
	 * Target of every econtent* method. Most of them write their parameter list to the info log
	 * before calling the parser; econtentFilePathString is the one that does not.
	 */
	private static String econtentURL = "http://www.test.in/ABC/jwsEContentDocs.aspx";
	/**
	 * Used by the three leave/gate pass methods: search, history and add-leave.
	 */
	private static String leavegatepassURL = "http://www.test.in/ABC/jwsUcLeaveGatePass.aspx";
	/**
	 * Target of every examination* method. They all share RequestType, UserId, ObjSec and UT, and
	 * each adds between zero and five pr keys of its own.
	 */
	private static String examinationURL = "http://www.test.in/ABC/jwsExam.aspx";
	/**
	 * Used for departments, request lists by department, new-request lookups by prReqID and
	 * request insertion.
	 */
	private static String interactionSystemURL = "http://www.test.in/ABC/jwsUcStudentInteractionSystem.aspx";
	/**
	 * InteractionSystemSemesterString, InteractionSystemFacultyListString and
	 * InteractionSystemFacultyFeedbackString send to this URL, even though their names share the
	 * InteractionSystem prefix with the calls that use interactionSystemURL.
	 */
	private static String facultyfeedbackURL = "http://www.test.in/ABC/jwsUcStudentFacultyFeedback.aspx";
	/**
	 * Read by every placement* method.
	 */
	private static String placementURL = "http://www.test.in/ABC/jwsPlacement.aspx";
	/**
	 * Read by every transportation* method.
	 */
	private static String trasportationURL = "http://www.test.in/ABC/jwsTransportation.aspx";
	/**
	 * Read by the three Accademic* methods: the common project list, add experience and add
	 * project.
	 */
	private static String projectURL = "http://www.test.in/ABC/jwsProjects.aspx";
	/**
	 * Read only by UserProfileString.
	 */
	private static String userprofileURL = "http://www.test.in/ABC/jwsUserPorfile.aspx";
	/**
	 * Read only by ClearPushNotificationString.
	 */
	private static String clearpushnotificationURL = "http://www.test.in/ABC/jwsClearPushNotification.aspx";
	/**
	 * Read only by AppReminderString.
	 */
	private static String appreminderURL = "http://www.test.in/ABC/jwsUcReminders.aspx";
	
	/**
	 * Account-side endpoint for the sales group. Login, password change, device token registration
	 * and both app version checks send here, and their keys use UserID with a capital D and
	 * UserType rather than UT.
	 */
	private static String WSLoginURL = "http://sales-ws.example/WS/WSLogin.aspx";
	/**
	 * Receives most of the sales calls: sales lists and inserts, prices, orders, ledger, stock,
	 * retailers, areas, visit schedules, targets and the generic combo lookup.
	 */
	private static String DPSalesURL = "http://sales-ws.example/WS/WSDPSales.aspx";
	/**
	 * Message endpoint used by SCInsertString and by the GetMsgType, GetMsgTo and GetSCMsg
	 * lookups.
	 */
	private static String WSSCURL = "http://sales-ws.example/WS/WSSCMessage.aspx";
	
	
	/**
	 * The parser must exist before any request method runs, because every method dereferences
	 * jsonParser without a null check. Building it here makes each new instance usable as soon as
	 * it is constructed.
	 */
	public UserFunctions(){
		jsonParser = new JSONParser();
	}
	
	/**
	 * Function to get Specific User ID
	 * */
	public JSONObject userIDFinder(String userId,String apiKey){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Unlike most college calls, RequestType is a literal here and no UT key is sent. Only the
		// user id and the ObjSec value come from the caller.
		params.add(new BasicNameValuePair("RequestType", "GetUserCredential"));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));		
		
		// Returns the parser's JSONObject without inspecting it. Whatever the parser yields for a
		// failed request reaches the caller unchanged.
		JSONObject json = jsonParser.getJSONFromUrl(userIDFinderURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to register the device token of a specific user
	 * */
	
	public String userIDFinderArray(String userId,String userType,String deviceToken){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Although the method is named as a user id lookup, it sends a RegisterToken request to
		// WSLoginURL. The keys UserType and UserID follow the spelling of the other calls to that
		// URL, not the UT and UserId keys of the college calls.
		params.add(new BasicNameValuePair("RequestType", "RegisterToken"));
		params.add(new BasicNameValuePair("UserType", userType));
		params.add(new BasicNameValuePair("UserID", userId));
		params.add(new BasicNameValuePair("DeviceToken", deviceToken));		
		
		// Uses the String-returning parser method, so the result is the raw response text and not
		// a parsed array, whatever the method name suggests.
		String json = jsonParser.getGSONFromUrl(WSLoginURL, params);
		
		// Writes the raw response to the debug log under the tag JSON userID before returning it.
		// Calling toString on a String yields the same text.
		Log.d("JSON userID", json.toString());
		// return json
		return json;
	}
	
	/**
	 * Function to get Time Table
	 * */
	public JSONArray timeTableArray(String requestType,String userId,String apiKey,String userType,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends the same five keys as timeTableobject and timeTableString. The three methods
		// differ only in which parser method they call and so in the type they return, so a caller
		// picks one by the JSON shape it expects at the top level.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The date goes out as prDate in whatever format the caller built it. This method neither
		// parses nor checks it.
		params.add(new BasicNameValuePair("prDate", date));		
		
		// getJSONFromUrlarray yields a JSONArray, which fits a response whose top level is a list.
		JSONArray json = jsonParser.getJSONFromUrlarray(timetableURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to get Time Table as object
	 * */
	public JSONObject timeTableobject(String requestType,String userId,String apiKey,String userType,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Same parameters, in the same order, as timeTableArray. Only the parser method and the
		// returned JSONObject type differ.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prDate", date));		
		
		// getJSONFromUrl yields a JSONObject, which fits a response whose top level is an object
		// rather than a list.
		JSONObject json = jsonParser.getJSONFromUrl(timetableURL, params);
		// return json
		Log.d("good", "this is");
		return json;
	}
	
	
	/**
	 * Function to get Notice
	 * */
	
	
	public JSONArray noticeArray(String requestType,String userId,String apiKey,String userType,String month,String year){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Month and year go as two separate strings, prMonth and prYear, in whatever form the
		// caller chooses; nothing here combines or validates them.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prMonth", month));
		params.add(new BasicNameValuePair("prYear", year));		
		
		// Array form of the notice request. noticeString sends the same six keys to the same URL
		// but returns raw text instead.
		JSONArray json = jsonParser.getJSONFromUrlarray(noticeURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* LOGIN
	 */
	
	
	public String LoginAll(String userId,String password){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends only three keys and no user type, unlike ChangePass and the token registration
		// call that share WSLoginURL.
		params.add(new BasicNameValuePair("RequestType", "GetUserLogin"));
		params.add(new BasicNameValuePair("UserID", userId));
		params.add(new BasicNameValuePair("Password", password));
		
		// Returns the raw response text. This method does not inspect it, so any decision about
		// whether the login succeeded is left to whoever reads the string.
		String json = jsonParser.getGSONFromUrl(WSLoginURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Change Password
	 */
	public String ChangePass(String password,String userId,String userType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The argument order differs from the key order. The password is the first argument, but
		// the pairs go out as RequestType, UserType, UserID and then Password.
		params.add(new BasicNameValuePair("RequestType", "ChangePassword"));
		params.add(new BasicNameValuePair("UserType", userType));
		params.add(new BasicNameValuePair("UserID", userId));
		params.add(new BasicNameValuePair("Password", password));
		
		
		
		
		// Same URL and raw-string result as LoginAll, with the user type added as UserType.
		String json = jsonParser.getGSONFromUrl(WSLoginURL, params);
		// return json
		return json;
	}
	
	/*
	 * ************* Get Secondary Sales Main
	 */
	public String SecondarySalesSubList(String requestType,String queryType,String crUser,String crUserType,String fromDate,String toDate,String cityId){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Although the method is named SubList, it sends GetPrimarySecondryMain. The sub-level
		// request GetPrimarySecondrySub is sent by SecondarySalesMasterSubList, which passes an Id
		// instead of the date range.
		params.add(new BasicNameValuePair("RequestType", "GetPrimarySecondryMain"));
		params.add(new BasicNameValuePair("QueryType", queryType));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("FromDate", fromDate));
		params.add(new BasicNameValuePair("ToDate", toDate));
		// The city key here is CityId with a lower-case d, while SecondarySKUWise sends CityID for
		// the same kind of value.
		params.add(new BasicNameValuePair("CityId", cityId));
		// Like the other DPSalesURL calls, the result is the raw response string from
		// getGSONFromUrl.
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	/*
	 * ************* Get Secondary Sales SKU Wise
	 */
	public String SecondarySKUWise(String crUser,String crUserType,String fromDate,String toDate,String cityId){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Uses the same user and date filters as SecondarySalesSubList but sends no QueryType, and
		// spells the city key CityID.
		params.add(new BasicNameValuePair("RequestType", "GetSecondrySalesSKUWise"));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("FromDate", fromDate));
		params.add(new BasicNameValuePair("ToDate", toDate));
		params.add(new BasicNameValuePair("CityID", cityId));
		// Returns raw text; any grouping of the result by SKU is in the response, since this
		// method sends no grouping key.
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Get Pending Primary 
	 */
	public String PendingPrimaryList(String requestType,String salesmanId,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Keyed by SalesmanId rather than CrUser. PendingPrimarySubList sends the same two keys
		// plus an Id under the GetPendingPrimarySub request type.
		params.add(new BasicNameValuePair("RequestType", "GetPendingPrimaryMain"));
		params.add(new BasicNameValuePair("SalesmanId", salesmanId));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Get PricList 
	 */
	
	public String GetPriceList(String date,String crUser,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Asks for a price list as of a date for the given user. Compare GetProductPrice, which
		// asks for the price of one product and unit and sends no user keys.
		params.add(new BasicNameValuePair("RequestType", "GetProductPriceList"));
		params.add(new BasicNameValuePair("Date", date));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Get Product Price
	 */
	
	public String GetProductPrice(String productId,String unitId,String date){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Looks up a single price keyed by ProductId, UnitId and Date, with no CrUser or
		// CrUserType pair.
		params.add(new BasicNameValuePair("RequestType", "GetProductPrice"));
		params.add(new BasicNameValuePair("ProductId", productId));
		params.add(new BasicNameValuePair("UnitId", unitId));
		params.add(new BasicNameValuePair("Date", date));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Insert / Update Primary Sales
	 */
	public String PrimarySalesInsertUpdateString(String requestType,String dpSalesMainId,String dpSalesDate,String distributorId,String salesmanId,String cityId,String remarks,String cndfId,String crUser,String crUserType,String entryMode,String dsSalesSubId,String productId,String unitId,String qty,String scheme,String subRemarks,String actPrice,String dsPrice){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// RequestType comes from the caller here, so one method serves whichever request name the
		// caller passes. Each call carries the main record fields (DPSalesMainId, date,
		// distributor, salesman, city, remarks, CNDFId, user keys, EntryMode) together with
		// exactly one sub line (DPSalesSubID, product, unit, Qty, Scheme, SubRemarks and two
		// prices). An entry with several lines therefore needs one call per line.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("DPSalesMainId", dpSalesMainId));
		params.add(new BasicNameValuePair("DPSalesDate", dpSalesDate));
		params.add(new BasicNameValuePair("DistributorId", distributorId));
		params.add(new BasicNameValuePair("SalesmanId", salesmanId));
		params.add(new BasicNameValuePair("CityId", cityId));
		params.add(new BasicNameValuePair("Remarks", remarks));
		params.add(new BasicNameValuePair("CNDFId", cndfId));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("EntryMode", entryMode));
		// The argument named dsSalesSubId is sent under the key DPSalesSubID, matching the DP
		// prefix of the other keys in this request.
		params.add(new BasicNameValuePair("DPSalesSubID", dsSalesSubId));
		params.add(new BasicNameValuePair("ProductId", productId));
		params.add(new BasicNameValuePair("UnitId", unitId));
		params.add(new BasicNameValuePair("Qty", qty));
		params.add(new BasicNameValuePair("Scheme", scheme));
		params.add(new BasicNameValuePair("SubRemarks", subRemarks));
		// actPrice and dsPrice map to ActualPricePerQtn and PriceDS. Both are plain strings, so
		// any number formatting, such as decimal places, is up to the caller.
		params.add(new BasicNameValuePair("ActualPricePerQtn", actPrice));
		params.add(new BasicNameValuePair("PriceDS", dsPrice));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	
	/*
	 * ************* Get Order Bill Detail
	 */
	
	public String OrderBill(String id,String queryType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Detail request for one Id under GetSubOrderDetail. GetOrderList asks for the main list
		// with GetMainOrderDetail and the date and city filters.
		params.add(new BasicNameValuePair("RequestType", "GetSubOrderDetail"));
		params.add(new BasicNameValuePair("Id", id));
		params.add(new BasicNameValuePair("QueryType", queryType));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	

	
	/*
	 * ************* Get Retailer Area
	 */
	
	public String GetRetailerArea(String queryType,String cityId,String id,String crUser,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The argument order (queryType, cityId, id, crUser, crUserType) matches the key order.
		// CityID and ID use an upper-case D here.
		params.add(new BasicNameValuePair("RequestType", "GetRetailerAreaDetail"));
		params.add(new BasicNameValuePair("QueryType", queryType));
		params.add(new BasicNameValuePair("CityID", cityId));
		params.add(new BasicNameValuePair("ID", id));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}

	/*
	 * ************* Get Ledger Distributor Wise
	 */
	
	public String GetLedger(String fromDate,String toDate,String crUser,String crUserType,String queryType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The date range goes first, then the user keys, and QueryType is both the last argument
		// and the last key.
		params.add(new BasicNameValuePair("RequestType", "GetLedgerDistributorWise"));
		params.add(new BasicNameValuePair("FromDate", fromDate));
		params.add(new BasicNameValuePair("ToDate", toDate));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("QueryType", queryType));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	/*
	 * ************* Get Depo Stock
	 */
	
	public String GetDepoStock(String date,String cndfId){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Keyed only by Date and CNDFId, with no user keys. GetStock, by contrast, sends
		// GetDateWiseStock with CrUser and CrUserType.
		params.add(new BasicNameValuePair("RequestType", "GetStockDetail"));
		params.add(new BasicNameValuePair("Date", date));
		params.add(new BasicNameValuePair("CNDFId", cndfId));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Get IsVersionUpdate
	 */
	public String GetIsVersionUpdate(String appVersion,String crUser,String crUserType){
		// Building Parameters
		String json="";
		// The try covers both list building and the parser call. If anything in it throws, the
		// empty catch leaves json at its initial empty string, so the caller gets "" instead of an
		// exception and has to treat "" as "no answer".
		try{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Same RequestType as GetIsVersionUpdate1, which sends the version alone without CrUser
		// and CrUserType.
		params.add(new BasicNameValuePair("RequestType", "CheckAppVersion"));
		params.add(new BasicNameValuePair("AppVersion", appVersion));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		
		// json is assigned only if getGSONFromUrl returns normally. Its return value, whatever it
		// is, then replaces the empty default.
		json = jsonParser.getGSONFromUrl(WSLoginURL, params);
		}
		catch (Exception e)
		{
			
		}
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Get IsVersionUpdate
	 */
	public String GetIsVersionUpdate1(String appVersion){
		// Building Parameters
		String json="";
		// Same pattern as GetIsVersionUpdate: any exception inside the try leaves json as the
		// empty string it started with.
		try{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only RequestType and AppVersion are sent, so this form needs no user id.
		params.add(new BasicNameValuePair("RequestType", "CheckAppVersion"));
		params.add(new BasicNameValuePair("AppVersion", appVersion));
		
		
		json = jsonParser.getGSONFromUrl(WSLoginURL, params);
		}
		catch (Exception e)
		{
			
		}
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Get Schedule
	 */
	
	public String GetSchedule(String fromDate,String toDate,String userId,String userType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends GetVisitSchedule over a date range for one user. Its keys use UserID and UserType,
		// spelled like the login calls, even though the request goes to DPSalesURL.
		params.add(new BasicNameValuePair("RequestType", "GetVisitSchedule"));
		params.add(new BasicNameValuePair("FromDate", fromDate));
		params.add(new BasicNameValuePair("ToDate", toDate));
		params.add(new BasicNameValuePair("UserID", userId));
		params.add(new BasicNameValuePair("UserType", userType));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Get Sales Man Target Main
	 */
	
	public String GetSalesManTargetMain(String month,String year,String salesmanId){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Month and Year go as separate strings together with SalesmanID (capital D).
		// GetSalesManTargetSub adds CityID to the same keys and asks for GetSalesmanTargetDetail
		// instead.
		params.add(new BasicNameValuePair("RequestType", "GetSalesmanTargetMain"));
		params.add(new BasicNameValuePair("Month", month));
		params.add(new BasicNameValuePair("Year", year));
		params.add(new BasicNameValuePair("SalesmanID", salesmanId));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Get Sales Man Target Sub
	 */
	
	public String GetSalesManTargetSub(String month,String year,String cityId,String salesmanId){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Same month, year and salesman keys as GetSalesManTargetMain, with CityID inserted before
		// SalesmanID to narrow the detail to one city.
		params.add(new BasicNameValuePair("RequestType", "GetSalesmanTargetDetail"));
		params.add(new BasicNameValuePair("Month", month));
		params.add(new BasicNameValuePair("Year", year));
		params.add(new BasicNameValuePair("CityID", cityId));
		params.add(new BasicNameValuePair("SalesmanID", salesmanId));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Get Visitschedule Area Wise Display
	 */
	
	public String GetVisitScheduleSUB(String scheduleId){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// A lookup with one key, ScheduleID, which is the same key that ScheduleInsertUpdateString
		// sends.
		params.add(new BasicNameValuePair("RequestType", "GetVisitScheduleAreaWiseDisplay"));
		params.add(new BasicNameValuePair("ScheduleID", scheduleId));		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* GetVisitSchedule
	 */
	
	public String GetVisitSchedule(String date,String distributorId,String cityId,String crUser,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Although the javadoc above reads GetVisitSchedule, this sends GetVisitScheduleAreaWise
		// keyed by date, distributor, city and user. The plain GetVisitSchedule request is sent by
		// GetSchedule.
		params.add(new BasicNameValuePair("RequestType", "GetVisitScheduleAreaWise"));
		params.add(new BasicNameValuePair("Date", date));
		params.add(new BasicNameValuePair("DistributorID", distributorId));
		params.add(new BasicNameValuePair("CityID", cityId));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Insert Retailer
	 */
	
	public String RetailerInsertUpdateString(String cityId,String areaId,String retailerName,String contactPerson,String contactNo,String emailId,String address,String grade,String monthlyBusinessExpected,String crUser,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// RequestType and RetailerId are both literals here. RetailerId is always "0", so this
		// method cannot pass an existing retailer id.
		params.add(new BasicNameValuePair("RequestType", "InsUpdRetailerMaster"));
		params.add(new BasicNameValuePair("RetailerId", "0"));
		// The keys are added in a different order from the arguments. cityId and areaId come first
		// as arguments but are added after Address, and the list order is the order in which the
		// pairs are handed to the parser.
		params.add(new BasicNameValuePair("RetailerName", retailerName));
		params.add(new BasicNameValuePair("ContactPerson", contactPerson));
		params.add(new BasicNameValuePair("EmailId", emailId));
		params.add(new BasicNameValuePair("ContactNo", contactNo));
		params.add(new BasicNameValuePair("Address", address));
		params.add(new BasicNameValuePair("CityId", cityId));
		params.add(new BasicNameValuePair("AreaId", areaId));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		// Grade and MonthlyBusinessExpected are added last. Like every other value here they are
		// strings passed through without any check.
		params.add(new BasicNameValuePair("Grade", grade));
		params.add(new BasicNameValuePair("MonthlyBusinessExpected", monthlyBusinessExpected));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Send Message WS
	 */
	
	public String SCInsertString(String msgType,String msgTo,String msg,String crUser,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// MsgType and MsgTo share their names with the GetMsgType and GetMsgTo requests that go to
		// the same WSSCURL.
		params.add(new BasicNameValuePair("RequestType", "InsertSCMessage"));
		params.add(new BasicNameValuePair("MsgType", msgType));
		params.add(new BasicNameValuePair("MsgTo", msgTo));
		params.add(new BasicNameValuePair("Msg", msg));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		
		
		
		// Goes to WSSCURL rather than DPSalesURL, like the other message calls in this class.
		String json = jsonParser.getGSONFromUrl(WSSCURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Area Insert
	 */
	
	public String AreaInsertUpdateString(String cityId,String area,String crUser,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// AreaId is always the literal "0", the same pattern as RetailerId in
		// RetailerInsertUpdateString, so this method cannot target an existing area id.
		params.add(new BasicNameValuePair("RequestType", "InsUpdAreaMaster"));
		params.add(new BasicNameValuePair("AreaId", "0"));
		params.add(new BasicNameValuePair("Area", area));
		params.add(new BasicNameValuePair("CityId", cityId));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	
	/*
	 * ************* Stock Insert
	 */
	
	public String STOCKInsertUpdateString(String dateWiseStockId,String date,String productId,String unitId,String qty,String entryBy,String entryByType,String crUser,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Unlike the retailer and area inserts, the record id DateWiseStockID comes from the
		// caller.
		params.add(new BasicNameValuePair("RequestType", "InsUpdDateWiseStock"));
		params.add(new BasicNameValuePair("Date", date));
		params.add(new BasicNameValuePair("DateWiseStockID", dateWiseStockId));
		params.add(new BasicNameValuePair("Qty", qty));
		params.add(new BasicNameValuePair("ProductID", productId));
		params.add(new BasicNameValuePair("UnitID", unitId));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		// EntryBy/EntryByType and CrUser/CrUserType are separate pairs, so the entering user and
		// the creating user can be sent as different values.
		params.add(new BasicNameValuePair("EntryBy", entryBy));
		params.add(new BasicNameValuePair("EntryByType", entryByType));
		
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Insert UpdateSchedule Area Wise
	 */
	
	public String ScheduleInsertUpdateString(String date,String distributorId,String cityId,String areaId,String scheduleId,String scheduleDetailId,String isActive,String crUser,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// ScheduleID and ScheduleDetailID both come from the caller, along with IsActive, so one
		// request can address a schedule together with one of its area detail rows.
		params.add(new BasicNameValuePair("RequestType", "InsUpdVisitScheduleAreaWise"));
		params.add(new BasicNameValuePair("Date", date));
		params.add(new BasicNameValuePair("DistributorID", distributorId));
		params.add(new BasicNameValuePair("CityID", cityId));
		params.add(new BasicNameValuePair("AreaID", areaId));
		params.add(new BasicNameValuePair("ScheduleID", scheduleId));
		params.add(new BasicNameValuePair("ScheduleDetailID", scheduleDetailId));
		// IsActive is sent in whatever string form the caller passes; nothing here converts it
		// from a boolean.
		params.add(new BasicNameValuePair("IsActive", isActive));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	
	
	/*
	 * ************* Insert / Update DS Sales
	 */
	
	public String DPSalesInsertUpdateString(String requestType,String dsSalesMainId,String dsSalesDate,String distributorId,String salesmanId,String cityId,String remarks,String retailerId,String areaId,String crUser,String crUserType,String dsSalesSubId,String productId,String unitId,String qty,String scheme,String subRemarks,String budget){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Like PrimarySalesInsertUpdateString, RequestType is caller-supplied and each call
		// carries the main fields plus one sub line. Here the keys use the DS prefix, RetailerId,
		// AreaId and Budget are added, and CNDFId, EntryMode and the two price keys are left out.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("DSSalesMainId", dsSalesMainId));
		params.add(new BasicNameValuePair("DSSalesDate", dsSalesDate));
		// SalesmanId is added before DistributorId, although the arguments take distributorId
		// first.
		params.add(new BasicNameValuePair("SalesmanId", salesmanId));
		params.add(new BasicNameValuePair("DistributorId", distributorId));
		params.add(new BasicNameValuePair("CityId", cityId));
	
	
		
		params.add(new BasicNameValuePair("Remarks", remarks));
		params.add(new BasicNameValuePair("RetailerId", retailerId));
		params.add(new BasicNameValuePair("AreaId", areaId));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("DSSalesSubID", dsSalesSubId));
		params.add(new BasicNameValuePair("ProductId", productId));
		params.add(new BasicNameValuePair("UnitId", unitId));
		params.add(new BasicNameValuePair("Qty", qty));
		params.add(new BasicNameValuePair("Scheme", scheme));
		params.add(new BasicNameValuePair("SubRemarks", subRemarks));
		// Budget is the last pair; as with Qty and Scheme, its value goes out as an unformatted
		// string.
		params.add(new BasicNameValuePair("Budget", budget));
		
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Function to get Time Table as string
	 * */
	public String timeTableString(String requestType,String userId,String apiKey,String userType,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Same keys as timeTableArray and timeTableobject. This form returns the raw text and
		// leaves all parsing to the caller.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prDate", date));		
		
		String json = jsonParser.getGSONFromUrl(timetableURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Function to get Notice as string
	 * */
	
	public String noticeString(String requestType,String userId,String apiKey,String userType,String month,String year){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Same six keys as noticeArray, returned as a raw string instead of a JSONArray.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prMonth", month));
		params.add(new BasicNameValuePair("prYear", year));		
		
		String json = jsonParser.getGSONFromUrl(noticeURL, params);
		// return json
		return json;
	}
	
	/**
	 * Notice
	 * * File path of a notice (NoticePath) / delete the downloaded file (DelNotice)
	 * */
	public String noticeFilePathString(String requestType,String userId,String apiKey,String userType,String noticeId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Whichever request name the caller passes as requestType is sent, either the path request
		// or the delete request named in the javadoc, with the notice id under prNoticeId.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prNoticeId", noticeId));
		
		String json = jsonParser.getGSONFromUrl(noticeURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to Like/Dislike and Comment for time table
	 * */
	
	public JSONArray timetableLikeDislikeArray(String requestType,String userId,String apiKey,String userType,String ttsId,String likeDislike){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Addresses one time table slot by PrTTSId, which has a capital P unlike the pr keys
		// around it, and sends the choice as prLikeDislike. The response is parsed as a JSONArray.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("PrTTSId", ttsId));		
		params.add(new BasicNameValuePair("prLikeDislike", likeDislike));
		
		JSONArray json = jsonParser.getJSONFromUrlarray(timetableURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Mirrors timetableLikeDislikeArray, with prComment in place of prLikeDislike, the same URL
	 * and the same JSONArray result.
	 */
	public JSONArray timetablecommentArray(String requestType,String userId,String apiKey,String userType,String ttsId,String comment){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("PrTTSId", ttsId));		
		params.add(new BasicNameValuePair("prComment", comment));
		
		JSONArray json = jsonParser.getJSONFromUrlarray(timetableURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to get TimeTable as string
	 * */
	
	public String timetableRequestString(String requestType,String userId,String apiKey,String userType,String ttsId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Same keys as the like and comment calls without their value pair, and returns raw text
		// instead of an array.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("PrTTSId", ttsId));		
		
		String json = jsonParser.getGSONFromUrl(timetableURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Function to get Syllabus Module
	 * */
	
	public String syllabusModuleString(String requestType,String userId,String apiKey,String userType,String ttsId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends exactly the same keys to the same URL as timetableRequestString. The requestType
		// value passed by the caller is the only thing that tells the two requests apart.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("PrTTSId", ttsId));		
		String json = jsonParser.getGSONFromUrl(timetableURL, params);
		// return json
		return json;
	}
	
	/**
	 * Leave Gate Pass Module
	 * */
	public String leaveGatePassSearchString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the four common keys are sent, with no filter keys.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		String json = jsonParser.getGSONFromUrl(leavegatepassURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to get History String
	 * */
	public String leaveGatePassHistoryString(String requestType,String userId,String apiKey,String userType,String reqType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// prReqType is a second, caller-supplied type value distinct from RequestType, and both
		// travel in the same request.
		params.add(new BasicNameValuePair("prReqType", reqType));	
		String json = jsonParser.getGSONFromUrl(leavegatepassURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to get Add new leave String
	 * */
	public String leaveGatePassAddleaveString(String requestType,String userId,String apiKey,String userType,String outGoingPurpose,String outGoingPeriodFromDate,String outGoingPeriodToDate,String outGoingPeriodFromTime,String outGoingPeriodToTime,String requestRemark,String outGoingPurposeType,String outGoingPurposeId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The period of leave travels as four separate strings: from date, to date, from time and
		// to time. The caller formats each one, and nothing here checks that the start comes
		// before the end.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prOutGoingPurpose", outGoingPurpose));	
		params.add(new BasicNameValuePair("prOutGoingPeriodFromDate", outGoingPeriodFromDate));
		params.add(new BasicNameValuePair("prOutGoingPeriodToDate", outGoingPeriodToDate));
		params.add(new BasicNameValuePair("prOutGoingPeriodFromTime", outGoingPeriodFromTime));
		params.add(new BasicNameValuePair("prOutGoingPeriodToTime", outGoingPeriodToTime));
		params.add(new BasicNameValuePair("prRequestRemark", requestRemark));
		params.add(new BasicNameValuePair("prOutGoingPurposeType", outGoingPurposeType));
		// The purpose is sent three ways, as free text, a type and an id. All three are always
		// added, so a caller must still supply a string for any it does not use.
		params.add(new BasicNameValuePair("prOutGoingPurposeId", outGoingPurposeId));
		
		
		String json = jsonParser.getGSONFromUrl(leavegatepassURL, params);
		// return json
		return json;
	}

	/**
	 * e-Content
	 * * Get Subject List
	 * */
	public String econtentSubjectListString(String requestType,String userId,String apiKey,String userType,String filterType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prFilterType", filterType));	
		// Writes the whole parameter list to the info log before the call. BasicNameValuePair
		// renders each pair as name=value in that output.
		Log.i("Econtent Subject List", params.toString());
				
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	
	

	/**
	 * e-Content
	 * * Get Document Type By Subject AND Filter Type
	 * */
	public String econtentDocumentTypeString(String requestType,String userId,String apiKey,String userType,String titleId,String lectureType,String filterType,String streamId,String semesterId,String isSearch){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Adds title, lecture type, filter type, stream and semester. prIsSearch is a string flag
		// passed through as given, and econtentDocumentsFromString shares it.
		params.add(new BasicNameValuePair("prTitleID", titleId));	
		params.add(new BasicNameValuePair("prLectureType", lectureType));	
		params.add(new BasicNameValuePair("prFilterType", filterType));	
		params.add(new BasicNameValuePair("prStreamID", streamId));
		params.add(new BasicNameValuePair("prSemesterID", semesterId));
		params.add(new BasicNameValuePair("prIsSearch", isSearch));
		Log.i("Econtent Document Type", params.toString());
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	/**
	 * e-Content
	 * * Get files of a Document Type
	 * */
	public String econtentDocumentsFromString(String requestType,String userId,String apiKey,String userType,String titleId,String lectureType,String filterType,String streamId,String semesterId,String documentTypeId,String isSearch){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prTitleID", titleId));	
		params.add(new BasicNameValuePair("prLectureType", lectureType));	
		params.add(new BasicNameValuePair("prFilterType", filterType));	
		params.add(new BasicNameValuePair("prStreamID", streamId));
		params.add(new BasicNameValuePair("prSemesterID", semesterId));
		// Same keys as econtentDocumentTypeString, with prDocumentTypeID placed before prIsSearch.
		params.add(new BasicNameValuePair("prDocumentTypeID", documentTypeId));
		params.add(new BasicNameValuePair("prIsSearch", isSearch));
		Log.i("Econtent Documents From", params.toString());
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * e-Content
	 * * Search Query
	 * */
	public String econtentSearchString(String requestType,String userId,String apiKey,String userType,String filterType,String streamId,String semesterId,String searchText){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// A search request with no title or document type keys. The text goes in prSearchText
		// alongside the filter, stream and semester values.
		params.add(new BasicNameValuePair("prFilterType", filterType));	
		params.add(new BasicNameValuePair("prStreamID", streamId));	
		params.add(new BasicNameValuePair("prSemesterID", semesterId));	
		params.add(new BasicNameValuePair("prSearchText", searchText));
		Log.i("Econtent Search", params.toString());
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}

	
	/**
	 * e-Content
	 * * Get Stream Names
	 * */
	public String econtentStreamNameString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the four common keys are sent; the call is logged before the request like most
		// e-content calls.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		Log.i("Econtent Stream Name", params.toString());
			
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * e-Content
	 * * Comment on a document
	 * */
	public String econtentCommentsOnDocsString(String requestType,String userId,String apiKey,String userType,String academicDocId,String comment){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The document is keyed by PrAcademicDocId (capital P) and the text by prComment, the same
		// comment key that timetablecommentArray uses.
		params.add(new BasicNameValuePair("PrAcademicDocId", academicDocId));	
		params.add(new BasicNameValuePair("prComment", comment));	
		Log.i("Econtent Comments On Docs", params.toString());
				
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * e-Content
	 * * Like / Dislike a document
	 * */
	public String econtentLikeDislikeOnDocsString(String requestType,String userId,String apiKey,String userType,String academicDocId,String likeDislike){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Same document key as the comment call, with prLikeDislike as the value key, as in the
		// time table like call.
		params.add(new BasicNameValuePair("PrAcademicDocId", academicDocId));	
		params.add(new BasicNameValuePair("prLikeDislike", likeDislike));	
		Log.i("Econtent Like Dislike On Docs", params.toString());
				
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	/**
	 * Examination
	 * Common request (Exam Type, Semester, UserRole)
	 * */
	public String examinationCommonString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// With no pr keys, the caller's requestType is the only value that changes between the
		// lookups this method serves.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}

	
	/**
	 * Examination
	 * Exam Types of a Semester
	 * */
	public String examinationStudentExamTypeString(String requestType,String userId,String apiKey,String userType,String semId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The semester goes under prSemID with a capital ID.
		// examinationStudentExamTypeResultString sends the same key followed by prExamTypeID.
		params.add(new BasicNameValuePair("prSemID", semId));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Examination
	 * Result of an Exam type 
	 * */
	public String examinationStudentExamTypeResultString(String requestType,String userId,String apiKey,String userType,String semId,String examTypeId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// prSemID is sent first and prExamTypeID second, with both ids taken as strings from the
		// caller.
		params.add(new BasicNameValuePair("prSemID", semId));
		params.add(new BasicNameValuePair("prExamTypeID", examTypeId));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	
	/**
	 * Examination
	 * File Name And Path And Hall ticket Delete
	 * */
	public String examinationHallTicketFileAndDeleteString(String requestType,String userId,String apiKey,String userType,String hallTicketId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// A single id key, prHallTicketId. The path request and the delete request named in the
		// javadoc differ only in requestType.
		params.add(new BasicNameValuePair("prHallTicketId", hallTicketId));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	
	/**
	 * Examination
	 * Exam Tips ; SyllabusTips; ExamPaperSet
	 * */
	public String examinationExamAndSyllabusTipsAndExamPaperSetString(String requestType,String userId,String apiKey,String userType,String examScheduleSubId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// All three lookups named in the javadoc use prExamScheduleSubId, and only requestType
		// differs between them.
		params.add(new BasicNameValuePair("prExamScheduleSubId", examScheduleSubId));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	

	/**
	 * Examination
	 * Exam Notes
	 * */
	public String examinationExamNotesString(String requestType,String userId,String apiKey,String userType,String examScheduleSubId,String notes){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prExamScheduleSubId", examScheduleSubId));
		// Same schedule sub id key as the tips call, plus the note text under prNotes.
		params.add(new BasicNameValuePair("prNotes", notes));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	
	

	/**
	 * Examination
	 * Examination Registration
	 * */
	public String examinationRegistrationString(String requestType,String userId,String apiKey,String userType,String examTypeId,String admissionNo,String subjectId,String status,String studentExamRequestId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Five request-specific keys whose casing differs from the other exam calls, for example
		// prExamTypeId here but prExamTypeID in the result call. Each key is passed exactly as
		// written.
		params.add(new BasicNameValuePair("prExamTypeId", examTypeId));
		params.add(new BasicNameValuePair("prAdmissionNo", admissionNo));
		params.add(new BasicNameValuePair("prSubjectId", subjectId));
		params.add(new BasicNameValuePair("prStatus", status));
		params.add(new BasicNameValuePair("prStudentExamRequestId", studentExamRequestId));
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		return json;
	}
	
	
	
	/**
	 * Examination
	 * Examination Reassessment
	 * */
	public String examinationExamReassesmentString(String requestType,String userId,String apiKey,String userType,String examSubId,String isReassessment){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prExamSubId", examSubId));
		// The isReassessment argument is sent under the key string prIsReassesment as written.
		// Changing that string changes the key the service receives.
		params.add(new BasicNameValuePair("prIsReassesment", isReassessment));
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		return json;
	}
	
	
	//==========================================================  Interaction Request System ============================

	
	/**
	 * Interaction Request System
	 * Common request for Student & Faculty
	 * */
	public String InteractionSystemRequestCommonString(String requestType,String userId,String apiKey,String userType,String query){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// prQry carries the caller's query string unaltered.
		params.add(new BasicNameValuePair("prQry", query));
				
		String json = jsonParser.getGSONFromUrl(allinteractionURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Interaction Request System
	 * Interaction Details and Giving Intimation
	 * */
	public String InteractionSystemInteractionDetailANDGiveIntimationString(String requestType,String userId,String apiKey,String userType,String requestMainId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// One method covers both the detail fetch and the intimation named in the javadoc. Both
		// are keyed by prRequestMainId, and only requestType differs.
		params.add(new BasicNameValuePair("prRequestMainId", requestMainId));
				
		String json = jsonParser.getGSONFromUrl(allinteractionURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Interaction Request System
	 * Departments 
	 * */
	public String InteractionSystemGetDepartmentsString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the four common keys are sent, to interactionSystemURL rather than
		// allinteractionURL.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
				
		String json = jsonParser.getGSONFromUrl(interactionSystemURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Interaction Request System
	 * Get Requests 
	 * */
	public String InteractionSystemGetRequestsString(String requestType,String userId,String apiKey,String userType,String deptId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Uses prDeptId with a lower-case d, whereas InteractionSystemInsertRequestString sends
		// prDeptID.
		params.add(new BasicNameValuePair("prDeptId", deptId));

		String json = jsonParser.getGSONFromUrl(interactionSystemURL, params);
		// return json
		return json;
	}

	
	
	/**
	 * Interaction Request System
	 * prReqID
	 * */
	public String InteractionSystemGetNewRequestsCommonString(String requestType,String userId,String apiKey,String userType,String reqId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The request id goes under prReqID with an upper-case ID.
		params.add(new BasicNameValuePair("prReqID", reqId));

		String json = jsonParser.getGSONFromUrl(interactionSystemURL, params);
		// return json
		return json;
	}

	/**
	 * Interaction Request System
	 * Insert New Request
	 * */
	public String InteractionSystemInsertRequestString(String requestType,String userId,String apiKey,String userType,String reqTypeId,String reqDes,String reqAttValId,String deptId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The insert sends the request type id, description, attribute value id and department id.
		// The department key here is prDeptID, not the prDeptId of the list call.
		params.add(new BasicNameValuePair("prReqTypeId", reqTypeId));
		params.add(new BasicNameValuePair("prReqDes", reqDes));
		params.add(new BasicNameValuePair("prReqAttValId", reqAttValId));
		params.add(new BasicNameValuePair("prDeptID", deptId));

		String json = jsonParser.getGSONFromUrl(interactionSystemURL, params);
		// return json
		return json;
	}

	/**
	 * Faculty Feedback
	 * Semester
	 * */
	public String InteractionSystemSemesterString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the four common keys are sent, to facultyfeedbackURL.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));

		String json = jsonParser.getGSONFromUrl(facultyfeedbackURL, params);
		// return json
		return json;
	}

	/**
	 * Faculty Feedback
	 * Faculty List
	 * */
	public String InteractionSystemFacultyListString(String requestType,String userId,String apiKey,String userType,String curSem){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// CurSem has no pr prefix, unlike the other college-specific keys.
		params.add(new BasicNameValuePair("CurSem", curSem));
		
		String json = jsonParser.getGSONFromUrl(facultyfeedbackURL, params);
		// return json
		return json;
	}

	/**
	 * Faculty Feedback
	 * prFeedbackId, row1 & row2 & row3 & row4 & row5 & row6 & row7
	 * */
	public String InteractionSystemFacultyFeedbackString(String requestType,String userId,String apiKey,String userType,String feedbackId,String row1,String row2,String row3,String row4,String row5,String row6,String row7){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prFeedbackId", feedbackId));
		// The seven rating values travel as prRow1 to prRow7 in fixed positions. The caller must
		// pass them in row order, because nothing here maps them by name.
		params.add(new BasicNameValuePair("prRow1", row1));
		params.add(new BasicNameValuePair("prRow2", row2));
		params.add(new BasicNameValuePair("prRow3", row3));
		params.add(new BasicNameValuePair("prRow4", row4));
		params.add(new BasicNameValuePair("prRow5", row5));
		params.add(new BasicNameValuePair("prRow6", row6));
		params.add(new BasicNameValuePair("prRow7", row7));
		String json = jsonParser.getGSONFromUrl(facultyfeedbackURL, params);
		// return json
		return json;
	}

	
	/**
	 * ============================================= 
	 * Placement =========================================== START
	 */
	
	public String placementBindEligibleCompanyString(String requestType,String userId,String apiKey,String userType,String companiesType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The key string is prCompniesType as written, and the companiesType argument is sent
		// under it unchanged.
		params.add(new BasicNameValuePair("prCompniesType", companiesType));	
		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}
	
	/**
	 * Placement
	 * Common request
	 * */
	public String placementCommonString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		// Only the four common keys are sent, so the caller's requestType decides which placement
		// list is asked for.
		params.add(new BasicNameValuePair("UT", userType));

		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}
	
	/**
	 * Placement
	 * prAccStatus, prCompRejId, prAccRem, prStudentCompanyDetailId
	 * */
	public String placementAddAcceptRejectString(String requestType,String userId,String apiKey,String userType,String accStatus,String compRejId,String accRem,String studentCompanyDetailId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The acceptance status, rejection id, remark and student-company detail id are each
		// passed as strings.
		params.add(new BasicNameValuePair("prAccStatus", accStatus));
		params.add(new BasicNameValuePair("prCompRejId", compRejId));
		params.add(new BasicNameValuePair("prAccRem", accRem));
		params.add(new BasicNameValuePair("prStudentCompanyDetailId", studentCompanyDetailId));
		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Placement
	 * * prResumeId
	 * */
	public String placementGetResumePathAndDeletePathString(String requestType,String userId,String apiKey,String userType,String resumeId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// prResumeId alone. The path request and the delete request named in the javadoc differ
		// only in requestType.
		params.add(new BasicNameValuePair("prResumeId", resumeId));
		
		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Placement
	 * Insert / Update preferences
	 * */
	public String placementAddInUpPreferenceString(String requestType,String userId,String apiKey,String userType,String regionId,String company1,String company2,String company3,String company4,String company5,String mode,String resumeId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		params.add(new BasicNameValuePair("prRegionId", regionId));
		// There are five company slots in fixed order, prCompany1 to prCompany5. A caller with
		// fewer choices still has to supply a string for every slot, because each pair is added
		// unconditionally.
		params.add(new BasicNameValuePair("prCompany1", company1));
		params.add(new BasicNameValuePair("prCompany2", company2));
		params.add(new BasicNameValuePair("prCompany3", company3));
		params.add(new BasicNameValuePair("prCompany4", company4));
		params.add(new BasicNameValuePair("prCompany5", company5));
		// prMode and prResumeId follow the slots; both are taken as given.
		params.add(new BasicNameValuePair("prMode", mode));
		params.add(new BasicNameValuePair("prResumeId", resumeId));
		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}

	
	/**
	 * ============================================= Placement =========================================== END
	 */
	
	
	
	/**
	 * Student Library Issued books and Book History
	 * */
	public String libraryStIssueBooksANDStBookHistoryString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The javadoc names two requests, issued books and book history, and only requestType
		// tells them apart.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		
		String json = jsonParser.getGSONFromUrl(libraryURL, params);
		// return json
		return json;
	}
	
	/**
	 * Search Book
	 * * prText, prFilter
	 * */
	public String librarySearchBookString(String requestType,String userId,String apiKey,String userType,String text,String filter){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The search text and filter go as prText and prFilter.
		params.add(new BasicNameValuePair("prText", text));
		params.add(new BasicNameValuePair("prFilter", filter));
		
		String json = jsonParser.getGSONFromUrl(libraryURL, params);
		// return json
		return json;
	}

	/**
	 * Search Info
	 *  prBookItemId
	 * */
	public String librarySearchInfoString(String requestType,String userId,String apiKey,String userType,String bookItemId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// A single item key, prBookItemId.
		params.add(new BasicNameValuePair("prBookItemId", bookItemId));
		
		String json = jsonParser.getGSONFromUrl(libraryURL, params);
		// return json
		return json;
	}

	
	/**
	 * e-Content
	 * * Read / Unread Document
	 * */
	public String econtentReadOrUnReadDocString(String requestType,String userId,String apiKey,String userType,String documentId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Uses prDocumentID, which differs from the PrAcademicDocId key of the comment, like and
		// file path calls.
		params.add(new BasicNameValuePair("prDocumentID", documentId));
		Log.i("Econtent Read Or UnRead Doc", params.toString());
			
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	/**
	 * e-Content
	 * * File path of a document (AcademicDocPath) / delete the downloaded file (DelAcademicDocPath)
	 * */
	public String econtentFilePathString(String requestType,String userId,String apiKey,String userType,String academicDocId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Unlike most other e-content calls, this one does not log its parameters.
		params.add(new BasicNameValuePair("PrAcademicDocId", academicDocId));
		
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}

	

	
	
	/**
	 * ============================================= 
	 * Transportation =========================================== START
	 * 
	 */
	
	/**
	 * Transportation
	 * Get My Route AND Get Shifts
	 * */
	public String transportationGetMyRouteANDGetShiftsString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the four common keys are sent. The route and shift requests named in the javadoc
		// differ only in requestType.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
	
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}
	
	/**
	 * Transportation
	 * Search Route
	 * */
	public String transportationSearchRouteString(String requestType,String userId,String apiKey,String userType,String shiftId,String station){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Shift and station filters are sent as prShiftId and prStation.
		params.add(new BasicNameValuePair("prShiftId", shiftId));
		params.add(new BasicNameValuePair("prStation", station));
		
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}

	/**
	 * Transportation
	 *  prShiftId, prRouteNo
	 * */
	public String transportationShowOnMapString(String requestType,String userId,String apiKey,String userType,String shiftId,String routeNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The same prShiftId key as the route search, plus prRouteNo.
		params.add(new BasicNameValuePair("prShiftId", shiftId));
		params.add(new BasicNameValuePair("prRouteNo", routeNo));
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}
	

	/**
	 * Transportation
	 *  prShiftId
	 * */
	public String transportationDriverListString(String requestType,String userId,String apiKey,String userType,String shiftId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// A single prShiftId key.
		params.add(new BasicNameValuePair("prShiftId", shiftId));
				
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}

	
	/**
	 * Transportation
	 *  prRouteNumber, parVehicleId
	 * */
	public String transportationLiveRouteString(String requestType,String userId,String apiKey,String userType,String routeNumber,String vehicleId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The route goes under prRouteNumber and the vehicle id under parVehicleId, with a par
		// prefix rather than pr.
		params.add(new BasicNameValuePair("prRouteNumber", routeNumber));
		params.add(new BasicNameValuePair("parVehicleId", vehicleId));
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}

	
	
	/**
	 * Transportation
	 * prRouteNo, prStationId, prShiftId
	 * */
	public String transportationChangePointString(String requestType,String userId,String apiKey,String userType,String routeNo,String stationId,String shiftId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Route, station and shift are sent as prRouteNo, prStationId and prShiftId, reusing the
		// route and shift key names of the map call.
		params.add(new BasicNameValuePair("prRouteNo", routeNo));
		params.add(new BasicNameValuePair("prStationId", stationId));
		params.add(new BasicNameValuePair("prShiftId", shiftId));
				
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}

	
	/**
	 * ============================================= 
	 * Transportation =========================================== END
	 */
	
	
	
	/**
	 * Home Screen
	 * Home Page details
	 * */
	public String HomeContentString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sent to noticeURL with only the four common keys.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		String json = jsonParser.getGSONFromUrl(noticeURL, params);
		// Logging happens after the call here, so both the sent parameters and the returned text
		// appear in the info log under the same tag.
		Log.i("Home content", params.toString());
		Log.i("Home content", json);
		return json;
	}

	/**
	 * ============================================= 
	 * Accademic Project =========================================== START
	 */

	/**
	 * Accademic Project
	 * Get Project List (Project Detail & Experience) 
	 * */
	public String AccademicCommonString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the four common keys are sent. The project detail and experience lists named in the
		// javadoc differ only in requestType.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		
		String json = jsonParser.getGSONFromUrl(projectURL, params);
		// return json
		return json;
	}

	/**
	 * Accademic Project
	 * prExpType,prOrganization,prDesignation,prResponsibility,prDtFrom,prDtTo 
	 * 
	 * */
	public String AccademicAddExperienceString(String requestType,String userId,String apiKey,String userType,String expType,String organization,String designation,String responsibility,String dtFrom,String dtTo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The experience period goes as prDtFrom and prDtTo, as strings already formatted by the
		// caller.
		params.add(new BasicNameValuePair("prExpType", expType));
		params.add(new BasicNameValuePair("prOrganization", organization));
		params.add(new BasicNameValuePair("prDesignation", designation));
		params.add(new BasicNameValuePair("prResponsibility", responsibility));
		params.add(new BasicNameValuePair("prDtFrom", dtFrom));
		params.add(new BasicNameValuePair("prDtTo", dtTo));

		String json = jsonParser.getGSONFromUrl(projectURL, params);
		// return json
		return json;
	}

	/**
	 * Accademic Project
	 * prBaseExamId,prSemesterId,prSpecialization,prProjectTitle,prInstituteName,prInstituteType,prDepartment 
	 * 
	 * */
	public String AccademicAddProjectString(String requestType,String userId,String apiKey,String userType,String baseExamId,String semesterId,String specialization,String projectTitle,String instituteName,String instituteType,String department){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// Seven project fields follow the common keys in argument order, each passed as a string.
		params.add(new BasicNameValuePair("prBaseExamId", baseExamId));
		params.add(new BasicNameValuePair("prSemesterId", semesterId));
		params.add(new BasicNameValuePair("prSpecialization", specialization));
		params.add(new BasicNameValuePair("prProjectTitle", projectTitle));
		params.add(new BasicNameValuePair("prInstituteName", instituteName));
		params.add(new BasicNameValuePair("prInstituteType", instituteType));
		params.add(new BasicNameValuePair("prDepartment", department));

		String json = jsonParser.getGSONFromUrl(projectURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * ============================================= 
	 * Accademic Project =========================================== END
	 */
	
	
	
	/**
	 * Clear Push Notification
	 * */
	public String ClearPushNotificationString(String requestType,String userId,String apiKey,String userType,String appModId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// The module id goes as prAppModId, while AppReminderString uses the longer key
		// prAppModuleId for its module id.
		params.add(new BasicNameValuePair("prAppModId", appModId));
		String json = jsonParser.getGSONFromUrl(clearpushnotificationURL, params);
		return json;
	}

	/**
	 * Google API for Book Image Based on ISBN Number
	 * */

	public String BookImageByISBNNumberString(String isbn){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// The ISBN is spliced between the bibkeys= and &jscmd=viewapi parts of the query. For
		// example, input 0131103628 gives the query bibkeys=0131103628&jscmd=viewapi.
		String web = "https://books.google.com/books?bibkeys="+isbn+"&jscmd=viewapi";
		// params stays empty, so the URL carries all the data, and the parser is still handed the
		// empty list.
		String json = jsonParser.getGSONFromUrl(web, params);
		// return json
		return json;
	}
	
	/**
	 * App Reminder =========================================== START
	 */

	/**
	 * App Reminder
	 * * Common Module For Display and Confirm the Activity
	 * */
	
	public String AppReminderString(String requestType,String userId,String apiKey,String userType,String appModuleId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		// prAppModuleId identifies the module. The javadoc names display and confirm, and
		// requestType is the only thing that tells those two apart.
		params.add(new BasicNameValuePair("prAppModuleId", appModuleId));
		String json = jsonParser.getGSONFromUrl(appreminderURL, params);
		// return json
		return json;
	}

	
	
	/**
	 * ============================================= 
	 * App Reminder =========================================== END
	 */

	/**
	 * My Profile =========================================== START
	 */
	
	/**
	 * My Profile
	 * 
	 * */
	public String UserProfileString(String requestType,String userId,String apiKey,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only the four common keys are sent, to userprofileURL.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("ObjSec", apiKey));
		params.add(new BasicNameValuePair("UT", userType));
		
		String json = jsonParser.getGSONFromUrl(userprofileURL, params);
		// return json
		return json;
	}
	/**
	 * My Profile =========================================== END
	 */

	
	
	
	public String DPSalesGetComboString(String requestType,String queryType,String id,String userId,String userType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// A generic lookup with caller-supplied RequestType and QueryType plus an Id. Its user
		// keys are UserId and UserType, not the CrUser and CrUserType used by most DPSalesURL
		// calls.
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("QueryType", queryType));
		params.add(new BasicNameValuePair("Id", id));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("UserType", userType));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Sends GetMsgType to WSSCURL. CrUserType is added before CrUser, the reverse of the argument
	 * order.
	 */
	public String GetMsgType(String crUser,String crUserType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetMsgType"));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("CrUser", crUser));
		
		String json = jsonParser.getGSONFromUrl(WSSCURL, params);
		// return json
		return json;
	}
	
	/**
	 * Same keys and order as GetMsgType, under the GetMsgTo request.
	 */
	public String GetMsgTo(String crUser,String crUserType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetMsgTo"));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("CrUser", crUser));
		
		String json = jsonParser.getGSONFromUrl(WSSCURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Same two user keys as the other message lookups, under GetSCMessage, so one user's messages
	 * come back as raw text.
	 */
	public String GetSCMsg(String crUser,String crUserType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetSCMessage"));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("CrUser", crUser));
		
		String json = jsonParser.getGSONFromUrl(WSSCURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Sends GetDateWiseStock for a date and user. Compare GetDepoStock, which sends GetStockDetail
	 * keyed by CNDFId.
	 */
	public String GetStock(String date,String crUser,String crUserType){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetDateWiseStock"));
		params.add(new BasicNameValuePair("Date", date));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * The arguments put the user before the dates, but the keys go out dates first. The city key
	 * is CityId with a lower-case d.
	 */
	public String GetOrderList(String queryType,String crUser,String crUserType,String fromDate,String toDate,String cityId){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetMainOrderDetail"));
		params.add(new BasicNameValuePair("QueryType", queryType));
		params.add(new BasicNameValuePair("FromDate", fromDate));
		params.add(new BasicNameValuePair("ToDate", toDate));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("CityId", cityId));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	/**
	 * Sub-level companion to SecondarySalesSubList: it goes to the same URL and sends QueryType
	 * plus an Id under GetPrimarySecondrySub.
	 */
	public String SecondarySalesMasterSubList(String requestType,String queryType,String id){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetPrimarySecondrySub"));
		params.add(new BasicNameValuePair("QueryType", queryType));
		params.add(new BasicNameValuePair("Id", id));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Sub-level companion to PendingPrimaryList. It adds an Id to the SalesmanId and CrUserType
	 * pair under GetPendingPrimarySub.
	 */
	public String PendingPrimarySubList(String requestType,String id,String salesmanId,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetPendingPrimarySub"));
		params.add(new BasicNameValuePair("Id", id));
		params.add(new BasicNameValuePair("SalesmanId", salesmanId));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
}
