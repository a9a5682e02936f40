package d.m.e.event;

/**
 * Posted when a subscription state has changed, so open screens re-read it.
 */
public class Placeholder {
}
