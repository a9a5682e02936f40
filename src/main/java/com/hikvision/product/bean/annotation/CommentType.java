/*
 * Integer codes for comment-list filters (all, with pictures, positive, neutral, negative) and an
 * annotation for fields and parameters meant to hold one of them.
 */
package com.hikvision.product.bean.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class CommentType {
    public static final int ALL_COMMENT = 0;  //全部
    public static final int PICTURE_COMMENT = 1;  //图片
    public static final int PRAISE_COMMENT = 2;  //好评
    public static final int ORDINARY_COMMENT = 3;  //中评
    public static final int BAD_COMMENT = 4;  //差评

    /**
     * Source retention only, so the marker documents intent and is discarded after compiling.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface CommentTypeAnnotation {
    }
}
