/* Stand-in for CircleDialog's DialogParams (not served by any registry): what the Builder applies. */
package com.mylhyl.circledialog.params;

public class DialogParams {
    public int animStyle;
    public int gravity;
    public float width;
}
