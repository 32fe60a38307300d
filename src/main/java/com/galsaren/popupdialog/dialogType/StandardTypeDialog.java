/*
 * Dialog type with no members of its own that passes itself as the base dialog's type argument.
 */
package com.galsaren.popupdialog.dialogType;

import com.galsaren.popupdialog.base.BaseDialog;

public class StandardTypeDialog extends BaseDialog<StandardTypeDialog> {
}
