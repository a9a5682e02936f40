/*
 * Wraps Android SharedPreferences through one shared instance to read, write, remove, clear and
 * check string entries. These work on the default preferences or on a named private file. Every
 * method gets its file through getPrefs, and writes use synchronous commit, returning whether it
 * succeeded.
 */
package flutter.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class SharedPrefsHelper {
  /**
   * 单例  kotlin的写法
   */
  // 在私有的持有者对象中创建唯一的SharedPrefsHelper实例，作为中间层
  private object InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, that is, on the first read of the companion's
     * instance. Kotlin object initialisation makes that happen once.
     */
    private val instance: SharedPrefsHelper = SharedPrefsHelper()
    fun getInstance(): SharedPrefsHelper {
      return instance
    }
  }

  // 在伴生对象中把实例提供给调用者
  companion object {
    val instance:  SharedPrefsHelper
      get() = InstanceHolder.getInstance()



  }

  private fun getPrefs(context: Context, fileName: String?): SharedPreferences {
    // 名称为空使用默认（PreferenceManager.getDefaultSharedPreferences），否则使用自定义
    return if (fileName == null || fileName.isEmpty()) {
      PreferenceManager.getDefaultSharedPreferences(context)
    } else {
      context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }
  }

  fun remove2(context: Context, key: String, fileName:String?): Boolean{
    return getPrefs(context, fileName).edit().remove(key).commit();

  }
  fun putValue(context: Context, key: String, value: String, fileName:String?): Boolean {
    val edit = getPrefs(context, fileName).edit();
    edit.putString(key, value);
    return edit.commit();
  }
  fun getValue(context: Context, key: String, fileName:String?): String? {
    // An absent key yields the empty string, so callers cannot tell it from a stored empty value.
    return getPrefs(context, fileName).getString(key, "");

  }

  fun clear2(context: Context, fileName:String?): Boolean {
    return getPrefs(context, fileName).edit().clear().commit();

  }
  fun contains3(context: Context, key: String, fileName:String?): Boolean {
    return getPrefs(context, fileName).contains(key);

  }


}
