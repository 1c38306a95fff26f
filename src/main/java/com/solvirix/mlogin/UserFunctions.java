package com.solvirix.mlogin;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class UserFunctions {

	private JSONParser jsonParser;
	
	private static String allinteractionURL = "http://www.test.in/ABC/jwsUcStudentAllInteractionRequests.aspx";
	private static String libraryURL = "http://www.test.in/ABC/jwsLibrary.aspx";
	private static String userIDFinderURL = "http://www.test.in/ABC/jwsUserCredential.aspx";
	private static String timetableURL = "http://www.test.in/ABC/jwsUcTimeTable.aspx";
	private static String noticeURL = "http://www.test.in/ABC/jwsDashboard.aspx";
	private static String econtentURL = "http://www.test.in/ABC/jwsEContentDocs.aspx";
	private static String leavegatepassURL = "http://www.test.in/ABC/jwsUcLeaveGatePass.aspx";
	private static String examinationURL = "http://www.test.in/ABC/jwsExam.aspx";
	private static String interactionSystemURL = "http://www.test.in/ABC/jwsUcStudentInteractionSystem.aspx";
	private static String facultyfeedbackURL = "http://www.test.in/ABC/jwsUcStudentFacultyFeedback.aspx";
	private static String placementURL = "http://www.test.in/ABC/jwsPlacement.aspx";
	private static String trasportationURL = "http://www.test.in/ABC/jwsTransportation.aspx";
	private static String projectURL = "http://www.test.in/ABC/jwsProjects.aspx";
	private static String userprofileURL = "http://www.test.in/ABC/jwsUserPorfile.aspx";
	private static String clearpushnotificationURL = "http://www.test.in/ABC/jwsClearPushNotification.aspx";
	private static String appreminderURL = "http://www.test.in/ABC/jwsUcReminders.aspx";
	
	private static String WSLoginURL = "http://sales-ws.example/WS/WSLogin.aspx";
	private static String DPSalesURL = "http://sales-ws.example/WS/WSDPSales.aspx";
	private static String WSSCURL = "http://sales-ws.example/WS/WSSCMessage.aspx";
	
	
	public UserFunctions(){
		jsonParser = new JSONParser();
	}
	
	/**
	 * Function to get Specific User ID
	 * */
	public JSONObject userIDFinder(String user_id,String sms){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetUserCredential"));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));		
		
		JSONObject json = jsonParser.getJSONFromUrl(userIDFinderURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to register the device token of a specific user
	 * */
	
	public String userIDFinderArray(String user_id,String sms,String gcmid){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "RegisterToken"));
		params.add(new BasicNameValuePair("UserType", sms));
		params.add(new BasicNameValuePair("UserID", user_id));
		params.add(new BasicNameValuePair("DeviceToken", gcmid));		
		
		String json = jsonParser.getGSONFromUrl(WSLoginURL, params);
		
		Log.d("JSON userID", json.toString());
		// return json
		return json;
	}
	
	/**
	 * Function to get Time Table
	 * */
	public JSONArray timeTableArray(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prDate", date));		
		
		JSONArray json = jsonParser.getJSONFromUrlarray(timetableURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to get Time Table as object
	 * */
	public JSONObject timeTableobject(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prDate", date));		
		
		JSONObject json = jsonParser.getJSONFromUrl(timetableURL, params);
		// return json
		Log.d("good", "this is");
		return json;
	}
	
	
	/**
	 * Function to get Notice
	 * */
	
	
	public JSONArray noticeArray(String noticeOnload,String user_id,String sms,String questNo,String month,String year){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", noticeOnload));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prMonth", month));
		params.add(new BasicNameValuePair("prYear", year));		
		
		JSONArray json = jsonParser.getJSONFromUrlarray(noticeURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* LOGIN
	 */
	
	
	public String LoginAll(String user_id,String sms){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetUserLogin"));
		params.add(new BasicNameValuePair("UserID", user_id));
		params.add(new BasicNameValuePair("Password", sms));
		
		String json = jsonParser.getGSONFromUrl(WSLoginURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Change Password
	 */
	public String ChangePass(String passd,String user_id,String sms){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "ChangePassword"));
		params.add(new BasicNameValuePair("UserType", sms));
		params.add(new BasicNameValuePair("UserID", user_id));
		params.add(new BasicNameValuePair("Password", passd));
		
		
		
		
		String json = jsonParser.getGSONFromUrl(WSLoginURL, params);
		// return json
		return json;
	}
	
	/*
	 * ************* Get Secondary Sales Main
	 */
	public String SecondarySalesSubList(String passd,String user_id,String sms,String add,String add1,String caste,String add2){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetPrimarySecondryMain"));
		params.add(new BasicNameValuePair("QueryType", user_id));
		params.add(new BasicNameValuePair("CrUser", sms));
		params.add(new BasicNameValuePair("CrUserType", add));
		params.add(new BasicNameValuePair("FromDate", add1));
		params.add(new BasicNameValuePair("ToDate", caste));
		params.add(new BasicNameValuePair("CityId", add2));
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	/*
	 * ************* Get Secondary Sales SKU Wise
	 */
	public String SecondarySKUWise(String sms,String add,String add1,String caste,String add2){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetSecondrySalesSKUWise"));
		params.add(new BasicNameValuePair("CrUser", sms));
		params.add(new BasicNameValuePair("CrUserType", add));
		params.add(new BasicNameValuePair("FromDate", add1));
		params.add(new BasicNameValuePair("ToDate", caste));
		params.add(new BasicNameValuePair("CityID", add2));
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Get Pending Primary 
	 */
	public String PendingPrimaryList(String passd,String user_id,String sms){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetPendingPrimaryMain"));
		params.add(new BasicNameValuePair("SalesmanId", user_id));
		params.add(new BasicNameValuePair("CrUserType", sms));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Get PricList 
	 */
	
	public String GetPriceList(String cr,String cr1,String cr2){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetProductPriceList"));
		params.add(new BasicNameValuePair("Date", cr));
		params.add(new BasicNameValuePair("CrUser", cr1));
		params.add(new BasicNameValuePair("CrUserType", cr2));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Get Product Price
	 */
	
	public String GetProductPrice(String id,String id1,String date){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetProductPrice"));
		params.add(new BasicNameValuePair("ProductId", id));
		params.add(new BasicNameValuePair("UnitId", id1));
		params.add(new BasicNameValuePair("Date", date));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Insert / Update Primary Sales
	 */
	public String PrimarySalesInsertUpdateString(String req,String add,String cr,String distributorId,String salesmanId,String cityId,String remarks,String cndfId,String crUser,String crUserType,String entryMode,String dsSalesSubId,String productId,String unitId,String qty,String scheme,String subRemarks,String actPrice,String dsPrice){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", req));
		params.add(new BasicNameValuePair("DPSalesMainId", add));
		params.add(new BasicNameValuePair("DPSalesDate", cr));
		params.add(new BasicNameValuePair("DistributorId", distributorId));
		params.add(new BasicNameValuePair("SalesmanId", salesmanId));
		params.add(new BasicNameValuePair("CityId", cityId));
		params.add(new BasicNameValuePair("Remarks", remarks));
		params.add(new BasicNameValuePair("CNDFId", cndfId));
		params.add(new BasicNameValuePair("CrUser", crUser));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("EntryMode", entryMode));
		params.add(new BasicNameValuePair("DPSalesSubID", dsSalesSubId));
		params.add(new BasicNameValuePair("ProductId", productId));
		params.add(new BasicNameValuePair("UnitId", unitId));
		params.add(new BasicNameValuePair("Qty", qty));
		params.add(new BasicNameValuePair("Scheme", scheme));
		params.add(new BasicNameValuePair("SubRemarks", subRemarks));
		params.add(new BasicNameValuePair("ActualPricePerQtn", actPrice));
		params.add(new BasicNameValuePair("PriceDS", dsPrice));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	
	/*
	 * ************* Get Order Bill Detail
	 */
	
	public String OrderBill(String crUser,String add){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetSubOrderDetail"));
		params.add(new BasicNameValuePair("Id", crUser));
		params.add(new BasicNameValuePair("QueryType", add));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	

	
	/*
	 * ************* Get Retailer Area
	 */
	
	public String GetRetailerArea(String crUser,String add,String crNo,String crUserType,String add1){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetRetailerAreaDetail"));
		params.add(new BasicNameValuePair("QueryType", crUser));
		params.add(new BasicNameValuePair("CityID", add));
		params.add(new BasicNameValuePair("ID", crNo));
		params.add(new BasicNameValuePair("CrUser", crUserType));
		params.add(new BasicNameValuePair("CrUserType", add1));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}

	/*
	 * ************* Get Ledger Distributor Wise
	 */
	
	public String GetLedger(String crUser,String add,String crNo,String crUserType,String add1){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetLedgerDistributorWise"));
		params.add(new BasicNameValuePair("FromDate", crUser));
		params.add(new BasicNameValuePair("ToDate", add));
		params.add(new BasicNameValuePair("CrUser", crNo));
		params.add(new BasicNameValuePair("CrUserType", crUserType));
		params.add(new BasicNameValuePair("QueryType", add1));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	/*
	 * ************* Get Depo Stock
	 */
	
	public String GetDepoStock(String crUser,String add){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetStockDetail"));
		params.add(new BasicNameValuePair("Date", crUser));
		params.add(new BasicNameValuePair("CNDFId", add));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Get IsVersionUpdate
	 */
	public String GetIsVersionUpdate(String crUser,String add,String crNo){
		// Building Parameters
		String json="";
		try{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "CheckAppVersion"));
		params.add(new BasicNameValuePair("AppVersion", crUser));
		params.add(new BasicNameValuePair("CrUser", add));
		params.add(new BasicNameValuePair("CrUserType", crNo));
		
		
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
	public String GetIsVersionUpdate1(String cr){
		// Building Parameters
		String json="";
		try{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "CheckAppVersion"));
		params.add(new BasicNameValuePair("AppVersion", cr));
		
		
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
	
	public String GetSchedule(String crUser,String add,String crNo,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetVisitSchedule"));
		params.add(new BasicNameValuePair("FromDate", crUser));
		params.add(new BasicNameValuePair("ToDate", add));
		params.add(new BasicNameValuePair("UserID", crNo));
		params.add(new BasicNameValuePair("UserType", crUserType));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Get Sales Man Target Main
	 */
	
	public String GetSalesManTargetMain(String crUser,String add,String crNo){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetSalesmanTargetMain"));
		params.add(new BasicNameValuePair("Month", crUser));
		params.add(new BasicNameValuePair("Year", add));
		params.add(new BasicNameValuePair("SalesmanID", crNo));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Get Sales Man Target Sub
	 */
	
	public String GetSalesManTargetSub(String crUser,String add,String crNo,String crUserType){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetSalesmanTargetDetail"));
		params.add(new BasicNameValuePair("Month", crUser));
		params.add(new BasicNameValuePair("Year", add));
		params.add(new BasicNameValuePair("CityID", crNo));
		params.add(new BasicNameValuePair("SalesmanID", crUserType));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Get Visitschedule Area Wise Display
	 */
	
	public String GetVisitScheduleSUB(String cr){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetVisitScheduleAreaWiseDisplay"));
		params.add(new BasicNameValuePair("ScheduleID", cr));		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* GetVisitSchedule
	 */
	
	public String GetVisitSchedule(String crUser,String add,String crNo,String crUserType,String add1){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "GetVisitScheduleAreaWise"));
		params.add(new BasicNameValuePair("Date", crUser));
		params.add(new BasicNameValuePair("DistributorID", add));
		params.add(new BasicNameValuePair("CityID", crNo));
		params.add(new BasicNameValuePair("CrUser", crUserType));
		params.add(new BasicNameValuePair("CrUserType", add1));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Insert Retailer
	 */
	
	public String RetailerInsertUpdateString(String cr,String cr1,String cr2,String cr3,String cr4,String cr5,String cr6,String cr7,String cr8,String cr9,String cr10){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "InsUpdRetailerMaster"));
		params.add(new BasicNameValuePair("RetailerId", "0"));
		params.add(new BasicNameValuePair("RetailerName", cr2));
		params.add(new BasicNameValuePair("ContactPerson", cr3));
		params.add(new BasicNameValuePair("EmailId", cr5));
		params.add(new BasicNameValuePair("ContactNo", cr4));
		params.add(new BasicNameValuePair("Address", cr6));
		params.add(new BasicNameValuePair("CityId", cr));
		params.add(new BasicNameValuePair("AreaId", cr1));
		params.add(new BasicNameValuePair("CrUser", cr9));
		params.add(new BasicNameValuePair("CrUserType", cr10));
		params.add(new BasicNameValuePair("Grade", cr7));
		params.add(new BasicNameValuePair("MonthlyBusinessExpected", cr8));
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Send Message WS
	 */
	
	public String SCInsertString(String cr,String cr1,String cr2,String cr3,String cr4){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "InsertSCMessage"));
		params.add(new BasicNameValuePair("MsgType", cr));
		params.add(new BasicNameValuePair("MsgTo", cr1));
		params.add(new BasicNameValuePair("Msg", cr2));
		params.add(new BasicNameValuePair("CrUser", cr3));
		params.add(new BasicNameValuePair("CrUserType", cr4));
		
		
		
		
		String json = jsonParser.getGSONFromUrl(WSSCURL, params);
		// return json
		return json;
	}
	
	
	
	/*
	 * ************* Area Insert
	 */
	
	public String AreaInsertUpdateString(String cr,String cr1,String cr2,String cr3){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "InsUpdAreaMaster"));
		params.add(new BasicNameValuePair("AreaId", "0"));
		params.add(new BasicNameValuePair("Area", cr1));
		params.add(new BasicNameValuePair("CityId", cr));
		params.add(new BasicNameValuePair("CrUser", cr2));
		params.add(new BasicNameValuePair("CrUserType", cr3));
		
		
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	
	/*
	 * ************* Stock Insert
	 */
	
	public String STOCKInsertUpdateString(String cr,String cr1,String cr2,String cr3,String cr4,String cr5,String cr6,String cr7,String cr8){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "InsUpdDateWiseStock"));
		params.add(new BasicNameValuePair("Date", cr1));
		params.add(new BasicNameValuePair("DateWiseStockID", cr));
		params.add(new BasicNameValuePair("Qty", cr4));
		params.add(new BasicNameValuePair("ProductID", cr2));
		params.add(new BasicNameValuePair("UnitID", cr3));
		params.add(new BasicNameValuePair("CrUser", cr7));
		params.add(new BasicNameValuePair("CrUserType", cr8));
		params.add(new BasicNameValuePair("EntryBy", cr5));
		params.add(new BasicNameValuePair("EntryByType", cr6));
		
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/*
	 * ************* Insert UpdateSchedule Area Wise
	 */
	
	public String ScheduleInsertUpdateString(String cr,String cr1,String cr2,String cr3,String cr4,String cr5,String cr6,String cr7,String cr8){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", "InsUpdVisitScheduleAreaWise"));
		params.add(new BasicNameValuePair("Date", cr));
		params.add(new BasicNameValuePair("DistributorID", cr1));
		params.add(new BasicNameValuePair("CityID", cr2));
		params.add(new BasicNameValuePair("AreaID", cr3));
		params.add(new BasicNameValuePair("ScheduleID", cr4));
		params.add(new BasicNameValuePair("ScheduleDetailID", cr5));
		params.add(new BasicNameValuePair("IsActive", cr6));
		params.add(new BasicNameValuePair("CrUser", cr7));
		params.add(new BasicNameValuePair("CrUserType", cr8));
		
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	
	
	
	/*
	 * ************* Insert / Update DS Sales
	 */
	
	public String DPSalesInsertUpdateString(String cr,String cr1,String cr2,String cr3,String cr4,String cr5,String cr6,String cr7,String cr8,String cr9,String cr10,String cr11,String cr12,String cr13,String cr14,String cr15,String cr16,String cr17){
		// Building Parameters
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", cr));
		params.add(new BasicNameValuePair("DSSalesMainId", cr1));
		params.add(new BasicNameValuePair("DSSalesDate", cr2));
		params.add(new BasicNameValuePair("SalesmanId", cr4));
		params.add(new BasicNameValuePair("DistributorId", cr3));
		params.add(new BasicNameValuePair("CityId", cr5));
	
	
		
		params.add(new BasicNameValuePair("Remarks", cr6));
		params.add(new BasicNameValuePair("RetailerId", cr7));
		params.add(new BasicNameValuePair("AreaId", cr8));
		params.add(new BasicNameValuePair("CrUser", cr9));
		params.add(new BasicNameValuePair("CrUserType", cr10));
		params.add(new BasicNameValuePair("DSSalesSubID", cr11));
		params.add(new BasicNameValuePair("ProductId", cr12));
		params.add(new BasicNameValuePair("UnitId", cr13));
		params.add(new BasicNameValuePair("Qty", cr14));
		params.add(new BasicNameValuePair("Scheme", cr15));
		params.add(new BasicNameValuePair("SubRemarks", cr16));
		params.add(new BasicNameValuePair("Budget", cr17));
		
		
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Function to get Time Table as string
	 * */
	public String timeTableString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prDate", date));		
		
		String json = jsonParser.getGSONFromUrl(timetableURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Function to get Notice as string
	 * */
	
	public String noticeString(String fun,String user_id,String sms,String questNo,String month,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prMonth", month));
		params.add(new BasicNameValuePair("prYear", date));		
		
		String json = jsonParser.getGSONFromUrl(noticeURL, params);
		// return json
		return json;
	}
	
	/**
	 * Notice
	 * * File path of a notice (NoticePath) / delete the downloaded file (DelNotice)
	 * */
	public String noticeFilePathString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prNoticeId", date));
		
		String json = jsonParser.getGSONFromUrl(noticeURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to Like/Dislike and Comment for time table
	 * */
	
	public JSONArray timetableLikeDislikeArray(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("PrTTSId", date));		
		params.add(new BasicNameValuePair("prLikeDislike", asd));
		
		JSONArray json = jsonParser.getJSONFromUrlarray(timetableURL, params);
		// return json
		return json;
	}
	
	
	public JSONArray timetablecommentArray(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("PrTTSId", date));		
		params.add(new BasicNameValuePair("prComment", asd));
		
		JSONArray json = jsonParser.getJSONFromUrlarray(timetableURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to get TimeTable as string
	 * */
	
	public String timetableRequestString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("PrTTSId", date));		
		
		String json = jsonParser.getGSONFromUrl(timetableURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Function to get Syllabus Module
	 * */
	
	public String syllabusModuleString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("PrTTSId", date));		
		String json = jsonParser.getGSONFromUrl(timetableURL, params);
		// return json
		return json;
	}
	
	/**
	 * Leave Gate Pass Module
	 * */
	public String leaveGatePassSearchString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		String json = jsonParser.getGSONFromUrl(leavegatepassURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to get History String
	 * */
	public String leaveGatePassHistoryString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prReqType", date));	
		String json = jsonParser.getGSONFromUrl(leavegatepassURL, params);
		// return json
		return json;
	}
	
	/**
	 * Function to get Add new leave String
	 * */
	public String leaveGatePassAddleaveString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1,String next2,String next3,String futureYear,String asdab){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prOutGoingPurpose", date));	
		params.add(new BasicNameValuePair("prOutGoingPeriodFromDate", asd));
		params.add(new BasicNameValuePair("prOutGoingPeriodToDate", next));
		params.add(new BasicNameValuePair("prOutGoingPeriodFromTime", next1));
		params.add(new BasicNameValuePair("prOutGoingPeriodToTime", next2));
		params.add(new BasicNameValuePair("prRequestRemark", next3));
		params.add(new BasicNameValuePair("prOutGoingPurposeType", futureYear));
		params.add(new BasicNameValuePair("prOutGoingPurposeId", asdab));
		
		
		String json = jsonParser.getGSONFromUrl(leavegatepassURL, params);
		// return json
		return json;
	}

	/**
	 * e-Content
	 * * Get Subject List
	 * */
	public String econtentSubjectListString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prFilterType", date));	
		Log.i("Econtent Subject List", params.toString());
				
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	
	

	/**
	 * e-Content
	 * * Get Document Type By Subject AND Filter Type
	 * */
	public String econtentDocumentTypeString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1,String next2,String next3){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prTitleID", date));	
		params.add(new BasicNameValuePair("prLectureType", asd));	
		params.add(new BasicNameValuePair("prFilterType", next));	
		params.add(new BasicNameValuePair("prStreamID", next1));
		params.add(new BasicNameValuePair("prSemesterID", next2));
		params.add(new BasicNameValuePair("prIsSearch", next3));
		Log.i("Econtent Document Type", params.toString());
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	/**
	 * e-Content
	 * * Get files of a Document Type
	 * */
	public String econtentDocumentsFromString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1,String next2,String next3,String next4){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prTitleID", date));	
		params.add(new BasicNameValuePair("prLectureType", asd));	
		params.add(new BasicNameValuePair("prFilterType", next));	
		params.add(new BasicNameValuePair("prStreamID", next1));
		params.add(new BasicNameValuePair("prSemesterID", next2));
		params.add(new BasicNameValuePair("prDocumentTypeID", next3));
		params.add(new BasicNameValuePair("prIsSearch", next4));
		Log.i("Econtent Documents From", params.toString());
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * e-Content
	 * * Search Query
	 * */
	public String econtentSearchString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prFilterType", date));	
		params.add(new BasicNameValuePair("prStreamID", asd));	
		params.add(new BasicNameValuePair("prSemesterID", next));	
		params.add(new BasicNameValuePair("prSearchText", next1));
		Log.i("Econtent Search", params.toString());
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}

	
	/**
	 * e-Content
	 * * Get Stream Names
	 * */
	public String econtentStreamNameString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		Log.i("Econtent Stream Name", params.toString());
			
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * e-Content
	 * * Comment on a document
	 * */
	public String econtentCommentsOnDocsString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("PrAcademicDocId", date));	
		params.add(new BasicNameValuePair("prComment", asd));	
		Log.i("Econtent Comments On Docs", params.toString());
				
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * e-Content
	 * * Like / Dislike a document
	 * */
	public String econtentLikeDislikeOnDocsString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("PrAcademicDocId", date));	
		params.add(new BasicNameValuePair("prLikeDislike", asd));	
		Log.i("Econtent Like Dislike On Docs", params.toString());
				
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	/**
	 * Examination
	 * Common request (Exam Type, Semester, UserRole)
	 * */
	public String examinationCommonString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}

	
	/**
	 * Examination
	 * Exam Types of a Semester
	 * */
	public String examinationStudentExamTypeString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prSemID", date));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Examination
	 * Result of an Exam type 
	 * */
	public String examinationStudentExamTypeResultString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prSemID", date));
		params.add(new BasicNameValuePair("prExamTypeID", asd));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	
	/**
	 * Examination
	 * File Name And Path And Hall ticket Delete
	 * */
	public String examinationHallTicketFileAndDeleteString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prHallTicketId", date));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	
	/**
	 * Examination
	 * Exam Tips ; SyllabusTips; ExamPaperSet
	 * */
	public String examinationExamAndSyllabusTipsAndExamPaperSetString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prExamScheduleSubId", date));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	

	/**
	 * Examination
	 * Exam Notes
	 * */
	public String examinationExamNotesString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prExamScheduleSubId", date));
		params.add(new BasicNameValuePair("prNotes", asd));
				
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		// return json
		return json;
	}
	
	

	/**
	 * Examination
	 * Examination Registration
	 * */
	public String examinationRegistrationString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1,String next2){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prExamTypeId", date));
		params.add(new BasicNameValuePair("prAdmissionNo", asd));
		params.add(new BasicNameValuePair("prSubjectId", next));
		params.add(new BasicNameValuePair("prStatus", next1));
		params.add(new BasicNameValuePair("prStudentExamRequestId", next2));
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		return json;
	}
	
	
	
	/**
	 * Examination
	 * Examination Reassessment
	 * */
	public String examinationExamReassesmentString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prExamSubId", date));
		params.add(new BasicNameValuePair("prIsReassesment", asd));
		String json = jsonParser.getGSONFromUrl(examinationURL, params);
		return json;
	}
	
	
	//==========================================================  Interaction Request System ============================

	
	/**
	 * Interaction Request System
	 * Common request for Student & Faculty
	 * */
	public String InteractionSystemRequestCommonString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prQry", date));
				
		String json = jsonParser.getGSONFromUrl(allinteractionURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Interaction Request System
	 * Interaction Details and Giving Intimation
	 * */
	public String InteractionSystemInteractionDetailANDGiveIntimationString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prRequestMainId", date));
				
		String json = jsonParser.getGSONFromUrl(allinteractionURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Interaction Request System
	 * Departments 
	 * */
	public String InteractionSystemGetDepartmentsString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
				
		String json = jsonParser.getGSONFromUrl(interactionSystemURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Interaction Request System
	 * Get Requests 
	 * */
	public String InteractionSystemGetRequestsString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prDeptId", date));

		String json = jsonParser.getGSONFromUrl(interactionSystemURL, params);
		// return json
		return json;
	}

	
	
	/**
	 * Interaction Request System
	 * prReqID
	 * */
	public String InteractionSystemGetNewRequestsCommonString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prReqID", date));

		String json = jsonParser.getGSONFromUrl(interactionSystemURL, params);
		// return json
		return json;
	}

	/**
	 * Interaction Request System
	 * Insert New Request
	 * */
	public String InteractionSystemInsertRequestString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prReqTypeId", date));
		params.add(new BasicNameValuePair("prReqDes", asd));
		params.add(new BasicNameValuePair("prReqAttValId", next));
		params.add(new BasicNameValuePair("prDeptID", next1));

		String json = jsonParser.getGSONFromUrl(interactionSystemURL, params);
		// return json
		return json;
	}

	/**
	 * Faculty Feedback
	 * Semester
	 * */
	public String InteractionSystemSemesterString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));

		String json = jsonParser.getGSONFromUrl(facultyfeedbackURL, params);
		// return json
		return json;
	}

	/**
	 * Faculty Feedback
	 * Faculty List
	 * */
	public String InteractionSystemFacultyListString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("CurSem", date));
		
		String json = jsonParser.getGSONFromUrl(facultyfeedbackURL, params);
		// return json
		return json;
	}

	/**
	 * Faculty Feedback
	 * prFeedbackId, row1 & row2 & row3 & row4 & row5 & row6 & row7
	 * */
	public String InteractionSystemFacultyFeedbackString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1,String next2,String next3,String next4,String next5){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prFeedbackId", date));
		params.add(new BasicNameValuePair("prRow1", asd));
		params.add(new BasicNameValuePair("prRow2", next));
		params.add(new BasicNameValuePair("prRow3", next1));
		params.add(new BasicNameValuePair("prRow4", next2));
		params.add(new BasicNameValuePair("prRow5", next3));
		params.add(new BasicNameValuePair("prRow6", next4));
		params.add(new BasicNameValuePair("prRow7", next5));
		String json = jsonParser.getGSONFromUrl(facultyfeedbackURL, params);
		// return json
		return json;
	}

	
	/**
	 * ============================================= 
	 * Placement =========================================== START
	 */
	
	public String placementBindEligibleCompanyString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prCompniesType", date));	
		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}
	
	/**
	 * Placement
	 * Common request
	 * */
	public String placementCommonString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));

		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}
	
	/**
	 * Placement
	 * prAccStatus, prCompRejId, prAccRem, prStudentCompanyDetailId
	 * */
	public String placementAddAcceptRejectString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prAccStatus", date));
		params.add(new BasicNameValuePair("prCompRejId", asd));
		params.add(new BasicNameValuePair("prAccRem", next));
		params.add(new BasicNameValuePair("prStudentCompanyDetailId", next1));
		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}
	
	
	
	/**
	 * Placement
	 * * prResumeId
	 * */
	public String placementGetResumePathAndDeletePathString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prResumeId", date));
		
		String json = jsonParser.getGSONFromUrl(placementURL, params);
		// return json
		return json;
	}
	
	
	/**
	 * Placement
	 * Insert / Update preferences
	 * */
	public String placementAddInUpPreferenceString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1,String next2,String next3,String next4,String next5){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prRegionId", date));
		params.add(new BasicNameValuePair("prCompany1", asd));
		params.add(new BasicNameValuePair("prCompany2", next));
		params.add(new BasicNameValuePair("prCompany3", next1));
		params.add(new BasicNameValuePair("prCompany4", next2));
		params.add(new BasicNameValuePair("prCompany5", next3));
		params.add(new BasicNameValuePair("prMode", next4));
		params.add(new BasicNameValuePair("prResumeId", next5));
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
	public String libraryStIssueBooksANDStBookHistoryString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		
		String json = jsonParser.getGSONFromUrl(libraryURL, params);
		// return json
		return json;
	}
	
	/**
	 * Search Book
	 * * prText, prFilter
	 * */
	public String librarySearchBookString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prText", date));
		params.add(new BasicNameValuePair("prFilter", asd));
		
		String json = jsonParser.getGSONFromUrl(libraryURL, params);
		// return json
		return json;
	}

	/**
	 * Search Info
	 *  prBookItemId
	 * */
	public String librarySearchInfoString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prBookItemId", date));
		
		String json = jsonParser.getGSONFromUrl(libraryURL, params);
		// return json
		return json;
	}

	
	/**
	 * e-Content
	 * * Read / Unread Document
	 * */
	public String econtentReadOrUnReadDocString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prDocumentID", date));
		Log.i("Econtent Read Or UnRead Doc", params.toString());
			
		String json = jsonParser.getGSONFromUrl(econtentURL, params);
		// return json
		return json;
	}
	
	/**
	 * e-Content
	 * * File path of a document (AcademicDocPath) / delete the downloaded file (DelAcademicDocPath)
	 * */
	public String econtentFilePathString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("PrAcademicDocId", date));
		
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
	public String transportationGetMyRouteANDGetShiftsString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
	
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}
	
	/**
	 * Transportation
	 * Search Route
	 * */
	public String transportationSearchRouteString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prShiftId", date));
		params.add(new BasicNameValuePair("prStation", asd));
		
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}

	/**
	 * Transportation
	 *  prShiftId, prRouteNo
	 * */
	public String transportationShowOnMapString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prShiftId", date));
		params.add(new BasicNameValuePair("prRouteNo", asd));
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}
	

	/**
	 * Transportation
	 *  prShiftId
	 * */
	public String transportationDriverListString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prShiftId", date));
				
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}

	
	/**
	 * Transportation
	 *  prRouteNumber, parVehicleId
	 * */
	public String transportationLiveRouteString(String fun,String user_id,String sms,String questNo,String date,String asd){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prRouteNumber", date));
		params.add(new BasicNameValuePair("parVehicleId", asd));
		String json = jsonParser.getGSONFromUrl(trasportationURL, params);
		// return json
		return json;
	}

	
	
	/**
	 * Transportation
	 * prRouteNo, prStationId, prShiftId
	 * */
	public String transportationChangePointString(String fun,String user_id,String sms,String questNo,String date,String asd,String next){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prRouteNo", date));
		params.add(new BasicNameValuePair("prStationId", asd));
		params.add(new BasicNameValuePair("prShiftId", next));
				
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
	public String HomeContentString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		String json = jsonParser.getGSONFromUrl(noticeURL, params);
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
	public String AccademicCommonString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		
		String json = jsonParser.getGSONFromUrl(projectURL, params);
		// return json
		return json;
	}

	/**
	 * Accademic Project
	 * prExpType,prOrganization,prDesignation,prResponsibility,prDtFrom,prDtTo 
	 * 
	 * */
	public String AccademicAddExperienceString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1,String next2,String next3){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prExpType", date));
		params.add(new BasicNameValuePair("prOrganization", asd));
		params.add(new BasicNameValuePair("prDesignation", next));
		params.add(new BasicNameValuePair("prResponsibility", next1));
		params.add(new BasicNameValuePair("prDtFrom", next2));
		params.add(new BasicNameValuePair("prDtTo", next3));

		String json = jsonParser.getGSONFromUrl(projectURL, params);
		// return json
		return json;
	}

	/**
	 * Accademic Project
	 * prBaseExamId,prSemesterId,prSpecialization,prProjectTitle,prInstituteName,prInstituteType,prDepartment 
	 * 
	 * */
	public String AccademicAddProjectString(String fun,String user_id,String sms,String questNo,String date,String asd,String next,String next1,String next2,String next3,String next4){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prBaseExamId", date));
		params.add(new BasicNameValuePair("prSemesterId", asd));
		params.add(new BasicNameValuePair("prSpecialization", next));
		params.add(new BasicNameValuePair("prProjectTitle", next1));
		params.add(new BasicNameValuePair("prInstituteName", next2));
		params.add(new BasicNameValuePair("prInstituteType", next3));
		params.add(new BasicNameValuePair("prDepartment", next4));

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
	public String ClearPushNotificationString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prAppModId", date));
		String json = jsonParser.getGSONFromUrl(clearpushnotificationURL, params);
		return json;
	}

	/**
	 * Google API for Book Image Based on ISBN Number
	 * */

	public String BookImageByISBNNumberString(String fun){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String web = "https://books.google.com/books?bibkeys="+fun+"&jscmd=viewapi";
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
	
	public String AppReminderString(String fun,String user_id,String sms,String questNo,String date){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		params.add(new BasicNameValuePair("prAppModuleId", date));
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
	public String UserProfileString(String fun,String user_id,String sms,String questNo){
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestType", fun));
		params.add(new BasicNameValuePair("UserId", user_id));
		params.add(new BasicNameValuePair("ObjSec", sms));
		params.add(new BasicNameValuePair("UT", questNo));
		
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
		params.add(new BasicNameValuePair("RequestType", requestType));
		params.add(new BasicNameValuePair("QueryType", queryType));
		params.add(new BasicNameValuePair("Id", id));
		params.add(new BasicNameValuePair("UserId", userId));
		params.add(new BasicNameValuePair("UserType", userType));
		
		String json = jsonParser.getGSONFromUrl(DPSalesURL, params);
		// return json
		return json;
	}
	
	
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
