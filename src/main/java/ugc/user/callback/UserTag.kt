package ugc.user.callback

/**
 * @description: 用户标签
 */
interface UserTag {
}
