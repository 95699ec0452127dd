/*
 * Lets a fragment show or hide its host activity's toolbar home button.
 */
package handlers;

/**
 * An activity whose fragments decide whether its toolbar shows the home (up) button.
 */
public interface ActivityHost {
    void setHomeButtonVisible(boolean visible);
}
