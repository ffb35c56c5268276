package w.g.a;

import com.skydoves.powermenu.PowerMenuItem;

/** Stands for com.skydoves.powermenu.PowerMenuItem (open): extends it. */
public class j extends PowerMenuItem {
    public j(CharSequence title, boolean isSelected) {
        super(title, isSelected);
    }
}
