/*
 * Gives the data binding runtime a binding object for each of the app's nineteen layouts. Each
 * layout has a small local number, and a static table keys those numbers by R.layout id.
 * getDataBinder maps a layout id to its local number, checks the root view's tag against that
 * layout's "layout/<name>_0" string, and constructs the matching binding. getLayoutId maps such a
 * tag back to its R.layout id, and convertBrIdToString names the two binding variables.
 * collectDependencies adds a mapper from the base adapters library to those consulted.
 */
package technology.dubaileading.maccessteam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import technology.dubaileading.maccessteam.databinding.ActivityMainBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentActionsBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentAdminLoginBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentAdminMenuBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentCapturePictureBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentContactLessBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentDeviceSettingsBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentDialogAttendanceMarkedSuccessfulBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentDialogSingleButtonAlertBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentEmployeeDetailsBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentEmployeeManagerBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentHomeBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentPinBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentRegisterBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentScanQrCodeBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentScanQrCodeContactLessBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentSelectProjectBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentSplashBindingImpl;
import technology.dubaileading.maccessteam.databinding.FragmentUnsynchronizedLogsBindingImpl;

/**
 * A layout must appear in four places to work end to end: a constant, an entry in the static
 * block, a case in getDataBinder, and a tag in InnerLayoutIdLookup. Missing any one of them leaves
 * that path blind to the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTACTIONS = 2;

  private static final int LAYOUT_FRAGMENTADMINLOGIN = 3;

  private static final int LAYOUT_FRAGMENTADMINMENU = 4;

  private static final int LAYOUT_FRAGMENTCAPTUREPICTURE = 5;

  private static final int LAYOUT_FRAGMENTCONTACTLESS = 6;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 7;

  private static final int LAYOUT_FRAGMENTDIALOGATTENDANCEMARKEDSUCCESSFUL = 8;

  private static final int LAYOUT_FRAGMENTDIALOGSINGLEBUTTONALERT = 9;

  private static final int LAYOUT_FRAGMENTEMPLOYEEDETAILS = 10;

  private static final int LAYOUT_FRAGMENTEMPLOYEEMANAGER = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTPIN = 13;

  private static final int LAYOUT_FRAGMENTREGISTER = 14;

  private static final int LAYOUT_FRAGMENTSCANQRCODE = 15;

  private static final int LAYOUT_FRAGMENTSCANQRCODECONTACTLESS = 16;

  private static final int LAYOUT_FRAGMENTSELECTPROJECT = 17;

  private static final int LAYOUT_FRAGMENTSPLASH = 18;

  /**
   * The highest local number equals the number of layouts, which is the capacity given to both
   * tables.
   */
  private static final int LAYOUT_FRAGMENTUNSYNCHRONIZEDLOGS = 19;

  /**
   * Keyed by R.layout id, holding the local number; sized for one entry per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // The keys are whatever R.layout holds when this class loads, so the table follows the linked
    // resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_actions, LAYOUT_FRAGMENTACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_admin_login, LAYOUT_FRAGMENTADMINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_admin_menu, LAYOUT_FRAGMENTADMINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_capture_picture, LAYOUT_FRAGMENTCAPTUREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_contact_less, LAYOUT_FRAGMENTCONTACTLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_device_settings, LAYOUT_FRAGMENTDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_dialog_attendance_marked_successful, LAYOUT_FRAGMENTDIALOGATTENDANCEMARKEDSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_dialog_single_button_alert, LAYOUT_FRAGMENTDIALOGSINGLEBUTTONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_employee_details, LAYOUT_FRAGMENTEMPLOYEEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_employee_manager, LAYOUT_FRAGMENTEMPLOYEEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_scan_qr_code, LAYOUT_FRAGMENTSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_scan_qr_code_contact_less, LAYOUT_FRAGMENTSCANQRCODECONTACTLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_select_project, LAYOUT_FRAGMENTSELECTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(technology.dubaileading.maccessteam.R.layout.fragment_unsynchronized_logs, LAYOUT_FRAGMENTUNSYNCHRONIZEDLOGS);
  }

  /**
   * For an unknown layout id the method returns null, which leaves the lookup to other mappers.
   * For a known id it either returns a binding or throws. For example, R.layout.fragment_pin maps
   * to 13, the tag must equal "layout/fragment_pin_0", and the result is a FragmentPinBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Here 0 means the id is not one of this app's layouts, since every local number is at least
    // 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag fails at once with a RuntimeException rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact _0 tag. Any other tag, including one from another layout,
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONS: {
          if ("layout/fragment_actions_0".equals(tag)) {
            return new FragmentActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINLOGIN: {
          if ("layout/fragment_admin_login_0".equals(tag)) {
            return new FragmentAdminLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINMENU: {
          if ("layout/fragment_admin_menu_0".equals(tag)) {
            return new FragmentAdminMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTUREPICTURE: {
          if ("layout/fragment_capture_picture_0".equals(tag)) {
            return new FragmentCapturePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_capture_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLESS: {
          if ("layout/fragment_contact_less_0".equals(tag)) {
            return new FragmentContactLessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_less is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTINGS: {
          if ("layout/fragment_device_settings_0".equals(tag)) {
            return new FragmentDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGATTENDANCEMARKEDSUCCESSFUL: {
          if ("layout/fragment_dialog_attendance_marked_successful_0".equals(tag)) {
            return new FragmentDialogAttendanceMarkedSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_attendance_marked_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSINGLEBUTTONALERT: {
          if ("layout/fragment_dialog_single_button_alert_0".equals(tag)) {
            return new FragmentDialogSingleButtonAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_single_button_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEEDETAILS: {
          if ("layout/fragment_employee_details_0".equals(tag)) {
            return new FragmentEmployeeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEEMANAGER: {
          if ("layout/fragment_employee_manager_0".equals(tag)) {
            return new FragmentEmployeeManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIN: {
          if ("layout/fragment_pin_0".equals(tag)) {
            return new FragmentPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANQRCODE: {
          if ("layout/fragment_scan_qr_code_0".equals(tag)) {
            return new FragmentScanQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qr_code is invalid. Received: " + tag);
        }
        // Local number 16 is separate from fragment_scan_qr_code's 15. The equals check on the
        // full tag tells the two layouts apart although their names share a prefix.
        case  LAYOUT_FRAGMENTSCANQRCODECONTACTLESS: {
          if ("layout/fragment_scan_qr_code_contact_less_0".equals(tag)) {
            return new FragmentScanQrCodeContactLessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qr_code_contact_less is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPROJECT: {
          if ("layout/fragment_select_project_0".equals(tag)) {
            return new FragmentSelectProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNSYNCHRONIZEDLOGS: {
          if ("layout/fragment_unsynchronized_logs_0".equals(tag)) {
            return new FragmentUnsynchronizedLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unsynchronized_logs is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table, because every known id returns or throws inside the
    // switch.
    return null;
  }

  /**
   * For multi-root layouts, a null or empty array returns null. For a known layout, the first view
   * must carry a tag, but no binding is built for any layout, so a tagged known layout also
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: "layout/fragment_home_0" gives R.layout.fragment_home, while a null
   * tag or any tag not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the next line turns that into 0 rather than
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The result is "_all" for 0, "viewModel" for 1, and null for any other id, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, the base adapters library's, for the merged mapper to consult as
   * well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because it is a nested class, this table is built on the first call to convertBrIdToString
   * rather than when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The keys are literals that must stay equal to BR._all and BR.viewModel; they are not read
      // from BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built on the first getLayoutId call, by the same nested-class rule. Its nineteen tags are the
   * exact strings getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // The values are R.layout ids, not local numbers, so a result from getLayoutId can be passed
      // straight to getDataBinder.
      sKeys.put("layout/activity_main_0", technology.dubaileading.maccessteam.R.layout.activity_main);
      sKeys.put("layout/fragment_actions_0", technology.dubaileading.maccessteam.R.layout.fragment_actions);
      sKeys.put("layout/fragment_admin_login_0", technology.dubaileading.maccessteam.R.layout.fragment_admin_login);
      sKeys.put("layout/fragment_admin_menu_0", technology.dubaileading.maccessteam.R.layout.fragment_admin_menu);
      sKeys.put("layout/fragment_capture_picture_0", technology.dubaileading.maccessteam.R.layout.fragment_capture_picture);
      sKeys.put("layout/fragment_contact_less_0", technology.dubaileading.maccessteam.R.layout.fragment_contact_less);
      sKeys.put("layout/fragment_device_settings_0", technology.dubaileading.maccessteam.R.layout.fragment_device_settings);
      sKeys.put("layout/fragment_dialog_attendance_marked_successful_0", technology.dubaileading.maccessteam.R.layout.fragment_dialog_attendance_marked_successful);
      sKeys.put("layout/fragment_dialog_single_button_alert_0", technology.dubaileading.maccessteam.R.layout.fragment_dialog_single_button_alert);
      sKeys.put("layout/fragment_employee_details_0", technology.dubaileading.maccessteam.R.layout.fragment_employee_details);
      sKeys.put("layout/fragment_employee_manager_0", technology.dubaileading.maccessteam.R.layout.fragment_employee_manager);
      sKeys.put("layout/fragment_home_0", technology.dubaileading.maccessteam.R.layout.fragment_home);
      sKeys.put("layout/fragment_pin_0", technology.dubaileading.maccessteam.R.layout.fragment_pin);
      sKeys.put("layout/fragment_register_0", technology.dubaileading.maccessteam.R.layout.fragment_register);
      sKeys.put("layout/fragment_scan_qr_code_0", technology.dubaileading.maccessteam.R.layout.fragment_scan_qr_code);
      sKeys.put("layout/fragment_scan_qr_code_contact_less_0", technology.dubaileading.maccessteam.R.layout.fragment_scan_qr_code_contact_less);
      sKeys.put("layout/fragment_select_project_0", technology.dubaileading.maccessteam.R.layout.fragment_select_project);
      sKeys.put("layout/fragment_splash_0", technology.dubaileading.maccessteam.R.layout.fragment_splash);
      sKeys.put("layout/fragment_unsynchronized_logs_0", technology.dubaileading.maccessteam.R.layout.fragment_unsynchronized_logs);
    }
  }
}
