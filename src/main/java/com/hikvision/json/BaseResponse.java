/*
 * Deprecated response envelope holding a raw JSON data string, two status codes and a message.
 * convertBean parses the data string into a requested type through GsonUtil.
 */
package com.hikvision.json;

import app.util.GsonUtil;

@Deprecated
public class BaseResponse
{
    public static final int SUCCESS  = 0;
    public static final int AUTH_FAILED = 2;

    public String data;
    /**
     * Both codes start at -1, so a response where neither field was set counts as not successful.
     */
    public int    code    = -1;
    public int    errcode = -1;
    public String message;

    public <T> T convertBean(Class<T> clazz)
    {
        return GsonUtil.fromJson(data, clazz);
    }

    public int getCode()
    {
        return code;
    }

    public String getData()
    {
        return data;
    }

    public int getErrcode()
    {
        return errcode;
    }

    public String getLogger()
    {
        // For example, code 2 with message "denied" gives "code 2 message denied".
        return String.format("code %s message %s", code, message);
    }

    public String getMessage()
    {
        return message;
    }

    public boolean hasNotAuth()
    {
        return code == AUTH_FAILED;
    }

    public boolean isOk()
    {
        // Either code being 0 is enough. For example, code 5 with errcode 0 returns true, while
        // both left at -1 return false.
        return (code == SUCCESS) || (errcode == SUCCESS);
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setErrcode(int errcode)
    {
        this.errcode = errcode;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
