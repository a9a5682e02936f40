package com.hikvision.json;

/**
 * Common head of the server's JSON results: a code and a message.
 */
public class Base
{
    public static final int SUCCESS     = 0;
    public static final int AUTH_FAILED = 2;

    /**
     * Starts at -1 so a missing field is not read as success.
     */
    public int    code = -1;
    public String message;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public boolean isOk()
    {
        return code == SUCCESS;
    }

    public boolean hasNotAuth()
    {
        return code == AUTH_FAILED;
    }

    public String getLogger()
    {
        return String.format("code %s message %s", code, message);
    }
}
