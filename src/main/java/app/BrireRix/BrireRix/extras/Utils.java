/*
 * Static helpers shared across the app. They build web-service endpoint URLs from one base string
 * and convert between the service's "/Date(millis+offset)/" text and display strings. They also
 * format and compare local dates, keep login profile fields in one private preferences file, and
 * wrap device and UI calls such as keyboard toggling, sharing a view as an image and reading a
 * hardware address. No instance state exists; the only mutable shared value is MY_URL, which the
 * endpoint methods read on every call. Date helpers create a fresh formatter per call and use the
 * device's default locale and time zone.
 */
package app.BrireRix.BrireRix.extras;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The lint suppression covers the SimpleDateFormat constructors below that take a pattern without
 * an explicit locale, so they pick up the device default.
 */
@SuppressLint("SimpleDateFormat") public class Utils {

	/**
	 * Gates both errorLog overloads; because it is a compile-time true, only their null and
	 * resource checks decide whether anything is logged.
	 */
	private static final boolean show_log = true;

	/**
	 * Base for every endpoint; being public and non-final, a reassignment changes what the
	 * endpoint methods below return from then on.
	 */
	public static String MY_URL = "https://203.0.113.10/JASUAPI/ConsultantAPI.svc/";

	public static final String Admin = "Admin";

	public static final String Consultant = "Consultant";

	public static final String Admission_Department = "Admission Department";

	/**
	 * Builds a new list on each call in the fixed order Admin, Consultant, Admission Department,
	 * so positions 0 to 2 line up with getUser.
	 */
	public static ArrayList<String> getUserTypes()
	{
		ArrayList<String> type = new ArrayList<>();
		type.add(Admin);
		type.add(Consultant);
		type.add(Admission_Department);
		return type;
	}

	public static String getUser(int pos)
	{
		// Any position outside 0 to 2 throws IndexOutOfBoundsException.
		return getUserTypes().get(pos);
	}

	public static boolean isValidEmail(String email)
	{
		// Null or empty input returns false before the platform email pattern is tried.
		return !(email == null || TextUtils.isEmpty(email)) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static void shareToCaptureOnly(View v, Context context, String msg){

		try{

			// Sized from the measured dimensions, so the view must already have been measured; a
			// zero width or height makes createBitmap throw, which the catch below swallows.
			Bitmap bitmap =	Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Lays the view out again at its current bounds so draw renders it at the size just
			// captured.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(canvas);
			// we need to get uri with Media Store
			String bitmapPath = MediaStore.Images.Media.insertImage(context.getContentResolver(),
					bitmap, "title", null);
			// The MediaStore insert supplies a content URI string, which is what EXTRA_STREAM
			// needs for the receiving app to read the image.
			Uri imageUri =  Uri.parse(bitmapPath);
			msg = msg + "\nmore at : \nhttps://play.google.com/store/apps/details?id=com.example.invite";
			Intent shareintent = new Intent(Intent.ACTION_SEND);
			shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "BMU Invitation");
			shareintent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
			shareintent.putExtra(Intent.EXTRA_STREAM, imageUri);
			shareintent.setType("image/*");

			context.startActivity(Intent.createChooser(shareintent, "Share Via"));

		}catch(Exception e){
			// Any failure along the way is only printed, so the caller gets no signal and no
			// chooser appears.
			e.printStackTrace();
		}
	}

	public static final String STU_ID = "STU_ID";

	public static final String EDIT_DATA ="EDIT_DATA";

	public static final String VIEW_DATA ="VIEW_DATA";

	public static final String APP_FOLDER  = "JASU_DOCS";

	public static final int	STATUS_SUCCESS = 200;

	public static final int	STATUS_PENDING = 1;

	public static final int	STATUS_VERIFIED = 2;

	public static final int	STATUS_REJECTED = 3;

	public static final int socketTimeout = 60000;// 1 minute in milli seconds

	public enum LAYOUT_SIZE {BIG,SMALL}

	public static final String AgentID = "AgentID";

	public static final String Name = "Name";

	public static final String CompanyName = "CompanyName";

	public static final String Image = "Image";

	public static final String Email = "Email";

	public static final String LoginId = "LoginId";

	public static final String Password = "Password";

	public static final String Phoneno = "Phoneno";

	public static final String Address = "Address";

	public static final String AdmissionID = "AdmissionID";

	public static final String UserType = "UserType";

	public static final String DATA ="DATA";

	public static final String ITEM_LAYOUT_SIZE = "ITEM_LAYOUT_SIZE";

	public static final String KEY = "JASUdevelopers";

	public static final int REQUEST_PERMISSION_SETTING = 1012;

	public static final int REQUEST_PERMISSION_WRITE_STORAGE = 1011;

	public static final String FTP_PATH= "https://203.0.113.10//jasu//JASUContent/";

	/**
	 * Unlike the methods below, this is concatenated once when the class loads, so a later change
	 * to MY_URL does not reach it.
	 */
	public static final String GetFTP = MY_URL + "GetFTP";

	/**
	 * Each endpoint method appends its operation name to MY_URL at call time, so it follows the
	 * current base.
	 */
	public static String GetStudentDetailByAgentId() {
		return MY_URL + "GetStudentDetailByAgentId";
	}

	public static String GetDocumentDetailByStudentId()
	{
		return MY_URL + "GetDocumentDetailByStudentId";
	}

	public static String UploadStudentDoc()
	{
		return MY_URL + "UploadStudentDoc";
	}

	public static String DocumentVerification()
	{
		return MY_URL + "DocumentVerification";
	}

	public static String GetStudentDetail()
	{
		return MY_URL + "GetStudentDetail";
	}

	public static String GetAgent()
	{
		return MY_URL + "GetAgent";
	}

	public static String GetTeacherDetail() {
		return MY_URL + "GetTeacherDetail";
	}

	public static String GetHostel() {
		return MY_URL + "GetHostel";
	}

	public static String GetVehicle() {
		return MY_URL + "GetVehicle";
	}

	public static String AgentLogin() {
		return MY_URL + "AgentLogin";
	}

	public static String admissionlogin() {
		return MY_URL + "admissionlogin";
	}

	public static String StudentRegistration() {
		return MY_URL + "StudentRegistration";
	}

	public static String UpdateStudent() {
		return MY_URL + "UpdateStudent";
	}

	/**
	 * Reports whether the named package is installed, turning NameNotFoundException into false.
	 */
	private static boolean whatsappInstalledOrNot(Activity context, String uri) {
		PackageManager pm = context.getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Keeps the first space-separated token and rewrites a leading run of zeros in the rest to 12.
	 * Example: "05/06/2020 0:30 AM" gives "05/06/2020 12:30 AM", and "00:30" after the space also
	 * becomes "12:30".
	 */
	public static String replace_0_by_12(String time) {
		StringBuffer date = new StringBuffer();

		for (int i = 0; i < time.length();) {
			char chr = time.charAt(i);
			if (chr == ' ') {
				break;
			}

			date.append(chr);
			i++;
		}

		String temp = date.toString();
		String final_time = null;

		// With no space, indexOf gives -1 and rest is the whole string, but the indexOf check in
		// the condition then leaves the input unchanged.
		String rest = time.substring(time.indexOf(" ") + 1);

		// The pattern requires the zeros to be followed by a non-digit or nothing, so "05:30" or
		// "10:30" are not touched.
		if (time.indexOf(" ") >= 0 && rest.matches("0+(\\D.*)?")) {
			// only the leading zero hour becomes 12
			final_time = temp + " " + rest.replaceFirst("^0+", "12");
		}

		return final_time != null ? final_time : time;
	}

	public static String getFormatedSendDate(String date) {
		String output = "";

		if (date != null && !date.equalsIgnoreCase("")) {
			// Parses with the deprecated Date(String) constructor and wraps the epoch milliseconds
			// in the wire form with a fixed offset suffix; an unparseable string throws
			// IllegalArgumentException, which is not caught here.
			output = "/Date(" + new Date(date).getTime() + "+0530)/";
		}

		return output;
	}

	/**
	 * Reorders a day-month-year string to year/month/day. Example: "25-12-2020 10:00" gives pos1 2
	 * and pos2 5, so the result is "2020/12/25". It needs two characters before the first dash and
	 * four after the last; any substring failure leaves the result "".
	 */
	public static String getSendDateTime(String date) {
		String date1 = "";
		try {
			int pos1 = date.indexOf("-");
			int pos2 = date.lastIndexOf("-");

			String date2 = date.substring((pos1 - 2), (pos1));
			String date3 = date.substring((pos1 + 1), (pos2));
			String date4 = date.substring(pos2 + 1, (pos2 + 5));
			date1 = date4 + "/" + date3 + "/" + date2;

		} catch (Exception e) {
		}

		return date1;
	}

	/**
	 * Extracts the millisecond count from the "/Date(millis+offset)/" form and formats it with the
	 * given pattern in the device time zone; the offset part is discarded.
	 */
	public static String getDateFormat(String input, String format) {
		String output = "";

		try {
			if (input != null) {
				// Example: "/Date(1600000000000+0530)/" is first cut to "Date(1600000000000+0530)"
				// between the outer slashes, then to "1600000000000" between "(" and "+"; a
				// missing "+" or slash throws and yields "".
				input = input.substring(input.indexOf("/") + 1,
						input.lastIndexOf("/"));
				input = input.substring(input.indexOf("(") + 1,
						input.indexOf("+"));

				SimpleDateFormat myFormat = new SimpleDateFormat(format);

				output = myFormat.format(Long.parseLong(input));
			}
		} catch (Exception e) {

		}

		return output;
	}

	public static String getUniqueId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String mac(Context context) {
		String macAddr = "";

		WifiManager wifiMan = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);

		// If the Wi-Fi manager reports the fixed value compared below, falls back to reading the
		// hardware address of the wlan0 interface directly.
		WifiInfo wifiInfo = wifiMan.getConnectionInfo();

		macAddr = wifiInfo.getMacAddress();

		if (macAddr.equalsIgnoreCase("02:00:00:00:00:00")) {
			macAddr = getMACAddress("wlan0");
		}

		return macAddr;
	}

	/**
	 * Scans interfaces in order; a null name accepts the first one. Bytes are written as two-digit
	 * upper-case hex with colons, so {0x0A, 0x1B} becomes "0A:1B".
	 */
	public static String getMACAddress(String interfaceName) {
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (interfaceName != null) {
					if (!intf.getName().equalsIgnoreCase(interfaceName))
						continue;
				}
				byte[] mac = intf.getHardwareAddress();
				// A matching interface without a hardware address ends the search with "", so
				// later interfaces are not checked.
				if (mac == null)
					return "";
				StringBuilder buf = new StringBuilder();
				for (int idx = 0; idx < mac.length; idx++)
					buf.append(String.format("%02X:", mac[idx]));
				if (buf.length() > 0)
					buf.deleteCharAt(buf.length() - 1);
				return buf.toString();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return "";
	}

	public static void errorLog(Activity act, String tag, String msg) {

		// Print logs when flag is true and an activity with resources is given
		if (show_log && act != null && act.getResources() != null) {
			Log.e(tag, msg);
		}
	}

	public static void errorLog(Context cont, String tag, String msg) {

		// Print logs when flag is true and a context with resources is given
		if (show_log && cont != null && cont.getResources() != null) {
			Log.e(tag, msg);
		}
	}

	/**
	 * Every preference helper shares the private file "PREF"; commit writes synchronously and its
	 * success flag is ignored.
	 */
	public static void setPrefrence(Context cont, String id, String value) {
		SharedPreferences pref = cont.getSharedPreferences("PREF",
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(id, value);
		editor.commit();
	}

	public static String getPrefrence(Context cont, String id) {
		SharedPreferences pref = cont.getSharedPreferences("PREF",
				Context.MODE_PRIVATE);

		// Missing keys read as "", which is also the value clearPrefs writes, so cleared and
		// never-set fields look the same.
		String value = pref.getString(id, "");

		return value;
	}

	/**
	 * Returns the same "PREF" file no matter what id is passed.
	 */
	public static SharedPreferences getPrefrenceObj(Context cont, String id) {
		SharedPreferences pref = cont.getSharedPreferences("PREF",
				Context.MODE_PRIVATE);

		return pref;
	}

	public static String getCurrentTimeStamp() {
		// Twelve-hour clock with an AM/PM marker, using the default locale for day and month
		// names.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"EEE, MMM d, yyyy hh:mm aaa");

		String currentDateTime = dateFormat.format(new Date());
		return currentDateTime;
	}

	public static String getFormatDateTimeFromDate(Date tempData, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);

		String currentDateTime = dateFormat.format(tempData);
		return currentDateTime;
	}

	private static StringBuilder inputStreamToString(InputStream is) {
		String rLine = "";
		StringBuilder answer = new StringBuilder();
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));

		try {
			// readLine drops line terminators, so lines are joined with no separator; on
			// IOException whatever was read so far is returned.
			while ((rLine = rd.readLine()) != null) {
				answer.append(rLine);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return answer;
	}

	public static String formatTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		String timeString = sdf.format(time);
		return timeString;
	}

	public static String formatTimeWithMarker(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
		String timeString = sdf.format(time);
		return timeString;
	}

	public static int getHourOfDay(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("H", Locale.getDefault());
		return Integer.valueOf(sdf.format(time));
	}

	public static int getMinute(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("m", Locale.getDefault());
		return Integer.valueOf(sdf.format(time));
	}

	public static String formatDateTime(long milliSeconds) {
		// Today's times show as 24-hour "HH:mm"; any other day shows as month name and day, such
		// as "March 05".
		if (isToday(milliSeconds)) {
			return formatTime(milliSeconds);
		} else {
			return formatDate(milliSeconds);
		}
	}

	public static String formatDate(long milliSeconds) {
		SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd", Locale.getDefault());
		String dateString = sdf.format(milliSeconds);
		return dateString;
	}

	public static boolean isToday(long when) {
		// Comparing yyyyMMdd strings checks the calendar day in the default time zone and ignores
		// the time of day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		String date = sdf.format(when);

		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		String today = sdf2.format(System.currentTimeMillis());

		return date.equals(today);
	}

	public static boolean hasSameDate(long when1, long when2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		String date1 = sdf.format(when1);
		String date2 = sdf.format(when2);
		return date1.equals(date2);
	}

	public static void hideSoftKeyboard(View view, Context context) {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) context
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showSoftKeyboard(View view, Context context) {

		if (view.requestFocus()) {
			// Open soft keyboard
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static String getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException ex) {
			// A missing own package is turned into an unchecked exception, so callers never
			// receive null here.
			throw new RuntimeException("Could not get package name: " + ex);
		}
	}

	public static String getDate() {
		Calendar calend = Calendar.getInstance();
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
		return format1.format(calend.getTime());
	}

	public static String getToday() {
		Calendar calend = Calendar.getInstance();
		SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
		return format1.format(calend.getTime());
	}

	public static String getNextDate() {
		Calendar calend = Calendar.getInstance();
		// Calendar rolls the month and year over, so the last day of a year yields the first day
		// of the next.
		calend.add(Calendar.DAY_OF_YEAR, 1);
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
		return format1.format(calend.getTime());
	}

	/**
	 * Uses the same extraction as getDateFormat but returns a Date; null input or any parse
	 * failure returns null.
	 */
	public static Date getDateInDateFormat(String input) {
		Date date = null;
		try {
			if (input != null) {
				input = input.substring(input.indexOf("/") + 1,
						input.lastIndexOf("/"));
				input = input.substring(input.indexOf("(") + 1,
						input.indexOf("+"));
				date = new Date();
				Calendar c = Calendar.getInstance();
				c.set(Calendar.SECOND, 0);
				date.setTime(Long.parseLong(input));

			}
		} catch (Exception e) {

		}

		return date;
	}

	public static boolean isDateEqual(Date d1, Date d2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(d1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(d2);
		// Matches on year, month and day in the default time zone, so two times on the same local
		// day compare equal.
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
				&& cal1.get(Calendar.DAY_OF_MONTH) == cal2
				.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Both strings use MM/dd/yyyy. The range is valid when neither date is after today and the end
	 * is not before the start; a parse failure returns false.
	 */
	public static boolean isDateValid(String startdate, String enddate) {

		boolean isValid = false;
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		String currentdate = formatter.format(new Date());
		Date current_Day = null;
		Date start_Day = null;
		Date end_Day = null;

		try {
			start_Day = formatter.parse(startdate);
			end_Day = formatter.parse(enddate);
			// Today is formatted and parsed back so it becomes local midnight, which makes the
			// comparisons below work by whole days. Example: start and end both today pass, end a
			// day before start fails.
			current_Day = formatter.parse(currentdate);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		if (start_Day.after(current_Day) || end_Day.after(current_Day)
				|| end_Day.before(start_Day)) {
			isValid = false;
		} else {
			isValid = true;
		}

		return isValid;

	}

	/**
	 * Row of a stored dropdown choice: the row of its option value, or else of the lower-cased key
	 * that a pick stores; -1 when it is neither.
	 */
	public static int optionIndex(List<String> values, List<String> keys, String stored) {
		// An exact match among the option values wins; the key scan runs only while nothing has
		// been found.
		int index = values.indexOf(stored);
		for (int i = 0; index < 0 && i < keys.size(); i++) {
			// Keys are trimmed and lower-cased but stored is compared as given. Example: values
			// ["Yes","No"], keys [" YES","NO"], stored "no" gives -1 from indexOf, then row 1 from
			// the key scan.
			if (keys.get(i).trim().toLowerCase().equals(stored)) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * True when b falls on the same day as a or later; both use MM/dd/yyyy and a parse failure
	 * returns false. The default lenient parsing rolls out-of-range fields forward.
	 */
	public static boolean isD2AfterOrEqualD1(String a, String b) {
		boolean isValid = false;

		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date date1 = null, date2 = null;
		try {
			date1 = formatter.parse(a);
			date2 = formatter.parse(b);

		} catch (ParseException e1) {
			e1.printStackTrace();
			return false;
		}

		if (date2.after(date1)) {
			isValid = true;
		} else if (date2.equals(date1)) {
			isValid = true;
		} else {
			isValid = false;
		}

		return isValid;

	}

	/**
	 * Overwrites the eleven profile keys declared above with "" rather than removing them, so
	 * getPrefrence reads each back as "".
	 */
	public static void clearPrefs(Context context) {
		setPrefrence(context, Utils.AgentID, "");
		setPrefrence(context, Utils.Name, "");
		setPrefrence(context, Utils.CompanyName, "");
		setPrefrence(context, Utils.Image, "");
		setPrefrence(context, Utils.Email, "");
		setPrefrence(context, Utils.LoginId, "");
		setPrefrence(context, Utils.Password, "");
		setPrefrence(context,Utils.Phoneno, "");
		setPrefrence(context, Utils.Address, "");
		setPrefrence(context, Utils.AdmissionID, "");
		setPrefrence(context, Utils.UserType, "");
	}

	/**
	 * An id of 0 is treated as absent.
	 */
	public static boolean isNullOrEmpty(int id) {
		return id == 0;
	}
}
