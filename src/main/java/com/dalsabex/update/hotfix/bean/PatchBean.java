/*
 * Holds one hot-patch record: a patch version number, the URL to download the patch from and the
 * file hash. The constructor sets all three, and each has a getter and a setter.
 */
package com.dalsabex.update.hotfix.bean;

/**
 * 热补丁模块
 */
public class PatchBean
{
    public int patchVersion;
    public String downloadUrl;
    public String fileHash;

    public PatchBean(int patchVersion,String downloadUrl,String fileHash)
    {
        this.patchVersion = patchVersion;
        this.downloadUrl = downloadUrl;
        this.fileHash = fileHash;
    }

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    public String getFileHash()
    {
        return fileHash;
    }

    public int getPatchVersion()
    {
        return patchVersion;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl = downloadUrl;
    }

    public void setFileHash(String fileHash)
    {
        this.fileHash = fileHash;
    }

    public void setPatchVersion(int patchVersion)
    {
        this.patchVersion = patchVersion;
    }
}
