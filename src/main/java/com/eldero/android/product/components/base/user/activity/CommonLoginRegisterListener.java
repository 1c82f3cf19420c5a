/*
 * Opens UserCommonRegister when tapped, passing the owner's targetName and targetBundle as extras.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.Intent;
import android.view.View;

class CommonLoginRegisterListener implements View.OnClickListener {
    final UserCommonLogin owner;

    CommonLoginRegisterListener(UserCommonLogin activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner, UserCommonRegister.class);
        // The keys are spelled "tragetName" and "tragetBundle"; any reader of these extras must
        // use the same spelling.
        intent.putExtra("tragetName", owner.targetName);
        intent.putExtra("tragetBundle", owner.targetBundle);
        owner.startActivity(intent);
    }
}
