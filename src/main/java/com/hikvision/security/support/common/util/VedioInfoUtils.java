/*
 * Turns video settings, given as display strings, into recommended or maximum bitrate strings and
 * frame-rate option lists. Each method is a stateless static lookup. It rejects null or empty
 * input first, branches on one string with a switch, then on a second string with equality checks
 * or a ternary chain, and returns the matching literal. Input that matches nothing gives null, an
 * empty string or an empty list, depending on the method and on which level of the lookup missed,
 * so callers must handle each of these. All matching is exact and case-sensitive, including the
 * spaces and parentheses inside resolution labels.
 */
package com.hikvision.security.support.common.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频参数工具
 */
public class VedioInfoUtils {

    /**
     * 通过场景和分辩率获取默认码流参数
     *
     * @param scene   场景
     * @param destiny 分辩率
     * @return 推荐码流, 无匹配时为null
     */
    public static String getMutativeCode(String scene, String destiny) {
        // Starts as null, so any path that finds no match returns null rather than an empty
        // string. This covers an unknown scene and any resolution other than the two listed.
        String code = null;
        // TextUtils.isEmpty is true for both null and "", so this guard also stops the switch
        // below from throwing the NullPointerException that a switch on a null String raises.
        if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(destiny)) return code;
        // The switch compares scene with String.equals, so only the two exact scene labels below
        // produce a value; anything else falls to default and leaves code null.
        switch (scene) {
            case "停车场":
                // Only the exact labels "720p" and "1080p" are recognised, and the comparison is
                // case-sensitive, so "1080P" leaves code null.
                if (destiny.equals("720p")) {
                    code = "1024";
                } else if (destiny.equals("1080p")) {
                    code = "2045";
                }
                break;
            case "医院":
                // Example: ("医院", "1080p") skips the first case, fails the 720p test and returns
                // "3000".
                if (destiny.equals("720p")) {
                    code = "1204";
                } else if (destiny.equals("1080p")) {
                    code = "3000";
                }
                break;
            // Unknown scenes arrive here with code still null.
            default:
        }
        return code;
    }
    /**
     * 根据编码方式,分辩率获取DVR设备所接入通道的码流上限
     *
     * @param EncoderType 编码方式
     * @param resolutionX 分辩率
     * @return 最大可变码流
     */
    public static String getDVRCodeMaxValue(String EncoderType, String resolutionX) {

        // Null is returned for empty input and for an encoder type outside the four cases. A known
        // encoder with an unrecognised resolution instead gets "" from the end of its ternary
        // chain, so callers that need to tell the two apart should test for null first.
        String DVRCodeMaxValue = null;
        if (TextUtils.isEmpty(EncoderType) || TextUtils.isEmpty(resolutionX)) return DVRCodeMaxValue;
        // Encoder labels must match exactly, including the plus sign and the space in "Smart
        // H.264".
        switch (EncoderType) {
            case "H.264":
                // The chain is tested top to bottom and the first equal label wins. For example,
                // ("H.264", "CIF(352x288)") fails the first ten tests and yields "512". Different
                // labels can share a value, as DCIF and 2CIF both give "1024".
                DVRCodeMaxValue =
                        resolutionX.equals("4K/8MP(4096x2160)") ? "16384"
                                : resolutionX.equals("5MP(2560x1920)") ? "12288"
                                : resolutionX.equals("3MP/QXGA(2048x1536)") ? "8192"
                                : resolutionX.equals("2MP/1080P(1920x1080)") ? "5120"
                                : resolutionX.equals("1MP/720P(1280x720)") ? "3072"
                                : resolutionX.equals("WD1(960x576)") ? "1400"
                                : resolutionX.equals("4CIF(704x576)") ? "1536"
                                : resolutionX.equals("VGA(640x480)") ? "1280"
                                : resolutionX.equals("DCIF(528x384)") ? "1024"
                                : resolutionX.equals("2CIF(704x288)") ? "1024"
                                : resolutionX.equals("CIF(352x288)") ? "512" :
                                resolutionX.equals("QCIF(176x144)") ? "256" : "";
                break;
            case "H.265":
                // Uses the same label set as the H.264 chain with its own column of values;
                // ("H.265", "2MP/1080P(1920x1080)") returns "2048".
                DVRCodeMaxValue =
                        resolutionX.equals("4K/8MP(4096x2160)") ? "8192"
                                : resolutionX.equals("5MP(2560x1920)") ? "4608"
                                : resolutionX.equals("3MP/QXGA(2048x1536)") ? "2560"
                                : resolutionX.equals("2MP/1080P(1920x1080)") ? "2048"
                                : resolutionX.equals("1MP/720P(1280x720)") ? "1433"
                                : resolutionX.equals("WD1(960x576)") ? "980"
                                : resolutionX.equals("4CIF(704x576)") ? "716"
                                : resolutionX.equals("VGA(640x480)") ? "628"
                                : resolutionX.equals("DCIF(528x384)") ? "512"
                                : resolutionX.equals("2CIF(704x288)") ? "512"
                                : resolutionX.equals("CIF(352x288)") ? "256" :
                                resolutionX.equals("QCIF(176x144)") ? "128" : "";
                break;
            case "H.264+":
                // The H.264+ and Smart H.264 chains hold identical labels and values, so editing
                // one table without the other makes the two encoder types give different results.
                DVRCodeMaxValue = resolutionX.equals("4K/8MP(4096x2160)") ? "11872"
                        : resolutionX.equals("5MP(2560x1920)") ? "7146"
                        : resolutionX.equals("3MP/QXGA(2048x1536)") ? "4220"
                        : resolutionX.equals("1MP/720P(1280x720)") ? "1792"
                        : resolutionX.equals("WD1(960x576)") ? "1257"
                        : resolutionX.equals("4CIF(704x576)") ? "920"
                        : resolutionX.equals("VGA(640x480)") ? "708"
                        : resolutionX.equals("DCIF(528x384)") ? "472"
                        : resolutionX.equals("2CIF(704x288)") ? "472"
                        : resolutionX.equals("CIF(352x288)") ? "244" :
                        resolutionX.equals("QCIF(176x144)") ? "122" : "";
                break;
            case "Smart H.264":
                // Example: ("Smart H.264", "VGA(640x480)") matches the seventh test and returns
                // "708".
                DVRCodeMaxValue =
                        resolutionX.equals("4K/8MP(4096x2160)") ? "11872"
                                : resolutionX.equals("5MP(2560x1920)") ? "7146"
                                : resolutionX.equals("3MP/QXGA(2048x1536)") ? "4220"
                                : resolutionX.equals("1MP/720P(1280x720)") ? "1792"
                                : resolutionX.equals("WD1(960x576)") ? "1257"
                                : resolutionX.equals("4CIF(704x576)") ? "920"
                                : resolutionX.equals("VGA(640x480)") ? "708"
                                : resolutionX.equals("DCIF(528x384)") ? "472"
                                : resolutionX.equals("2CIF(704x288)") ? "472"
                                : resolutionX.equals("CIF(352x288)") ? "244" :
                                resolutionX.equals("QCIF(176x144)") ? "122" : "";
                break;
            // Unknown encoder types keep DVRCodeMaxValue at null.
            default:
                break;
        }
        return DVRCodeMaxValue;
    }

    /**
     * 得到所接IPC设备通道信息的码流上限
     *
     * @param EncoderType 编码方式
     * @param resolutionX 分辩率
     * @return 最大可变码流
     */
    public static String getIPCCodeMaxValue(String EncoderType, String resolutionX) {

        // Follows the same contract as the DVR lookup: null for empty input or an unknown encoder,
        // "" for an unlisted resolution under a known encoder. These tables accept a wider label
        // set, from "12MP(4000x3000)" down to "QCIF(176x144)".
        String IPCCodeMaxValue = null;
        if (TextUtils.isEmpty(EncoderType) || TextUtils.isEmpty(resolutionX)) return IPCCodeMaxValue;
        switch (EncoderType) {
            case "H.264":
                // Twenty-four labels are checked in order. Example: ("H.264", "4MP(2560x1440)")
                // matches the seventh test and returns "6656". Two labels begin with "4MP", so the
                // full text including the dimensions decides the match.
                IPCCodeMaxValue =
                        resolutionX.equals("12MP(4000x3000)") ? "22528"
                                : resolutionX.equals("4K/8MP(4096x2160)") ? "16384"
                                : resolutionX.equals("8MP(3840x2160)") ? "15360"
                                : resolutionX.equals("6MP(3072x2048)") ? "11264"
                                : resolutionX.equals("5MP(2560x1920)") ? "9216"
                                : resolutionX.equals("4MP(2048x2048)") ? "7680"
                                : resolutionX.equals("4MP(2560x1440)") ? "6656"
                                : resolutionX.equals("3MP/QXGA(2048x1536)") ? "5120"
                                : resolutionX.equals("2.4MP(1536x1536)") ? "4608"
                                : resolutionX.equals("2MP/1080P(1920x1080)") ? "4096"
                                : resolutionX.equals("2MP/UXGA(1600x1200)") ? "4096"
                                : resolutionX.equals("1.6MP(1280x1280)") ? "3072"
                                : resolutionX.equals("1.5MP(2048x768)") ? "3072"
                                : resolutionX.equals("1.3MP(1280x960)") ? "2048"
                                : resolutionX.equals("1MP/720P(1280x720)") ? "2048"
                                : resolutionX.equals("1MP(1024x1024)") ? "1792"
                                : resolutionX.equals("WD1(960x576)") ? "1400"
                                : resolutionX.equals("0.5MP(720x720)") ? "1280"
                                : resolutionX.equals("4CIF(704x576)") ? "1024"
                                : resolutionX.equals("VGA(640x480)") ? "768"
                                : resolutionX.equals("DCIF(528x384)") ? "512"
                                : resolutionX.equals("2CIF(704x288)") ? "512"
                                : resolutionX.equals("CIF(352x288)") ? "256" :
                                resolutionX.equals("QCIF(176x144)") ? "128" : "";
                break;
            case "H.265":
                // Example: ("H.265", "1.5MP(2048x768)") returns "1850", the same value as
                // "1.6MP(1280x1280)".
                IPCCodeMaxValue =
                        resolutionX.equals("12MP(4000x3000)") ? "11264"
                                : resolutionX.equals("4K/8MP(4096x2160)") ? "8192"
                                : resolutionX.equals("8MP(3840x2160)") ? "7680"
                                : resolutionX.equals("6MP(3072x2048)") ? "5632"
                                : resolutionX.equals("5MP(2560x1920)") ? "4608"
                                : resolutionX.equals("4MP(2048x2048)") ? "3840"
                                : resolutionX.equals("4MP(2560x1440)") ? "3328"
                                : resolutionX.equals("3MP/QXGA(2048x1536)") ? "2560"
                                : resolutionX.equals("2.4MP(1536x1536)") ? "2304"
                                : resolutionX.equals("2MP/1080P(1920x1080)") ? "2048"
                                : resolutionX.equals("2MP/UXGA(1600x1200)") ? "2048"
                                : resolutionX.equals("1.6MP(1280x1280)") ? "1850"
                                : resolutionX.equals("1.5MP(2048x768)") ? "1850"
                                : resolutionX.equals("1.3MP(1280x960)") ? "1433"
                                : resolutionX.equals("1MP/720P(1280x720)") ? "1433"
                                : resolutionX.equals("1MP(1024x1024)") ? "1254"
                                : resolutionX.equals("WD1(960x576)") ? "980"
                                : resolutionX.equals("0.5MP(720x720)") ? "896"
                                : resolutionX.equals("4CIF(704x576)") ? "716"
                                : resolutionX.equals("VGA(640x480)") ? "628"
                                : resolutionX.equals("DCIF(528x384)") ? "512"
                                : resolutionX.equals("2CIF(704x288)") ? "512"
                                : resolutionX.equals("CIF(352x288)") ? "256" :
                                resolutionX.equals("QCIF(176x144)") ? "128" : "";
                break;
            case "H.264+":
                // As in the DVR lookup, the H.264+ and Smart H.264 tables here are identical, so a
                // change meant for both must be made twice.
                IPCCodeMaxValue =
                        resolutionX.equals("12MP(4000x3000)") ? "9020"
                                : resolutionX.equals("4K/8MP(4096x2160)") ? "6560"
                                : resolutionX.equals("8MP(3840x2160)") ? "6540"
                                : resolutionX.equals("6MP(3072x2048)") ? "5082"
                                : resolutionX.equals("5MP(2560x1920)") ? "4158"
                                : resolutionX.equals("4MP(2048x2048)") ? "3660"
                                : resolutionX.equals("4MP(2560x1440)") ? "3172"
                                : resolutionX.equals("3MP/QXGA(2048x1536)") ? "2560"
                                : resolutionX.equals("2.4MP(1536x1536)") ? "2304"
                                : resolutionX.equals("2MP/1080P(1920x1080)") ? "2048"
                                : resolutionX.equals("2MP/UXGA(1600x1200)") ? "2048"
                                : resolutionX.equals("1.6MP(1280x1280)") ? "1856"
                                : resolutionX.equals("1.5MP(2048x768)") ? "1856"
                                : resolutionX.equals("1.3MP(1280x960)") ? "1440"
                                : resolutionX.equals("1MP/720P(1280x720)") ? "1440"
                                : resolutionX.equals("1MP(1024x1024)") ? "1456"
                                : resolutionX.equals("WD1(960x576)") ? "1137"
                                : resolutionX.equals("0.5MP(720x720)") ? "1040"
                                : resolutionX.equals("4CIF(704x576)") ? "832"
                                : resolutionX.equals("VGA(640x480)") ? "696"
                                : resolutionX.equals("DCIF(528x384)") ? "464"
                                : resolutionX.equals("2CIF(704x288)") ? "464"
                                : resolutionX.equals("CIF(352x288)") ? "244" :
                                resolutionX.equals("QCIF(176x144)") ? "122" : "";
                break;
            case "Smart H.264":
                // Example: ("Smart H.264", "WD1(960x576)") returns "1137".
                IPCCodeMaxValue =
                        resolutionX.equals("12MP(4000x3000)") ? "9020"
                                : resolutionX.equals("4K/8MP(4096x2160)") ? "6560"
                                : resolutionX.equals("8MP(3840x2160)") ? "6540"
                                : resolutionX.equals("6MP(3072x2048)") ? "5082"
                                : resolutionX.equals("5MP(2560x1920)") ? "4158"
                                : resolutionX.equals("4MP(2048x2048)") ? "3660"
                                : resolutionX.equals("4MP(2560x1440)") ? "3172"
                                : resolutionX.equals("3MP/QXGA(2048x1536)") ? "2560"
                                : resolutionX.equals("2.4MP(1536x1536)") ? "2304"
                                : resolutionX.equals("2MP/1080P(1920x1080)") ? "2048"
                                : resolutionX.equals("2MP/UXGA(1600x1200)") ? "2048"
                                : resolutionX.equals("1.6MP(1280x1280)") ? "1856"
                                : resolutionX.equals("1.5MP(2048x768)") ? "1856"
                                : resolutionX.equals("1.3MP(1280x960)") ? "1440"
                                : resolutionX.equals("1MP/720P(1280x720)") ? "1440"
                                : resolutionX.equals("1MP(1024x1024)") ? "1456"
                                : resolutionX.equals("WD1(960x576)") ? "1137"
                                : resolutionX.equals("0.5MP(720x720)") ? "1040"
                                : resolutionX.equals("4CIF(704x576)") ? "832"
                                : resolutionX.equals("VGA(640x480)") ? "696"
                                : resolutionX.equals("DCIF(528x384)") ? "464"
                                : resolutionX.equals("2CIF(704x288)") ? "464"
                                : resolutionX.equals("CIF(352x288)") ? "244" :
                                resolutionX.equals("QCIF(176x144)") ? "122" : "";
                break;
            default:
                break;
        }
        return IPCCodeMaxValue;
    }

    /**
     * 平均码流/可变码流的帧率内容根据视频制式动态赋值
     *
     * @param videoFormat     视频制式
     */
    public static List<String> getFrameRate(String videoFormat, boolean isFixed) {
        // The list is created up front so that an unfilled case returns an empty list rather than
        // null. That covers isFixed false, and isFixed true with a format other than "PAL" or
        // "NTSC".
        List<String> frames = new ArrayList<String>();
        if (TextUtils.isEmpty(videoFormat)) {
            // Null is kept for a null or empty videoFormat, so callers see three outcomes: null,
            // an empty list, or a filled list.
            frames = null;
        } else if (isFixed) {
            // The PAL list holds 22 entries in descending order. It starts with "50" and "25" and
            // ends with fractional rates from "1/2" to "1/16". These are strings, so parsing them
            // as integers fails on the fractions.
            if (videoFormat.equals("PAL")) {
                frames.add("50");
                frames.add("25");
                frames.add("22");
                frames.add("20");
                frames.add("18");
                frames.add("16");
                frames.add("15");
                frames.add("12");
                frames.add("10");
                frames.add("9");
                frames.add("8");
                frames.add("7");
                frames.add("6");
                frames.add("5");
                frames.add("4");
                frames.add("3");
                frames.add("2");
                frames.add("1");
                frames.add("1/2");
                frames.add("1/4");
                frames.add("1/8");
                frames.add("1/16");
            } else if (videoFormat.equals("NTSC")) {
                // NTSC differs from PAL only in its first two entries, "60" and "30". From "22"
                // onward the two lists are identical, so a change to that shared tail must be made
                // in both branches.
                frames.add("60");
                frames.add("30");
                frames.add("22");
                frames.add("20");
                frames.add("18");
                frames.add("16");
                frames.add("15");
                frames.add("12");
                frames.add("10");
                frames.add("9");
                frames.add("8");
                frames.add("7");
                frames.add("6");
                frames.add("5");
                frames.add("4");
                frames.add("3");
                frames.add("2");
                frames.add("1");
                frames.add("1/2");
                frames.add("1/4");
                frames.add("1/8");
                frames.add("1/16");
            }
        }
        return frames;
    }
}
