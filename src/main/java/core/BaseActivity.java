package core;

import i.q_2;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends q_2 {
}
