/*
 * Target platforms; GameConfig picks ad ids and reported name from these.
 */
package demo;

public enum Platform {
    TAP_TAP,
    XIAO_MI
}
