/*
 * Draws a full-width row with a strict-mode title, a themed block of rule text and a switch at the
 * end. The composable holds no state of its own: the caller owns checked and gets every toggle
 * through onChange.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.tellefen.android.design.compose.ThemedContainer

/**
 * The switch only changes position when the caller passes a new checked value back in.
 */
@Composable
fun StrictModeSwitch(
	checked: Boolean,
	onChange: (Boolean) -> Unit,
) {
	Surface(
		Modifier
			.fillMaxWidth()
	) {
		Row(
			Modifier
				.fillMaxWidth()
				.padding(16.dp),
			horizontalArrangement = spacedBy(8.dp)
		) {
			// weight(1f) gives the text column all the width left over, pushing the switch to the
			// row's end with an 8dp gap.
			Column(
				Modifier.weight(1f),
				verticalArrangement = spacedBy(8.dp)
			) {
				Text("Strict Mode")
				
				ThemedContainer {
					// The rules are only shown here; nothing in this composable checks airplane
					// mode, connections or time in the background.
					Text("1. Airplane mode " +
							"must be enabled also " +
							"bluetooth and internet " +
							"connection must be disabled." +
							"\n\n2. If you leave the " +
							"test in background for " +
							"10 seconds, or if you " +
							"disable airplane mode, " +
							"or enable either a " +
							"Bluetooth or internet " +
							"connection, your test " +
							"will be automatically " +
							"submitted.",
						style = MaterialTheme.typography.caption)
				}
			}
			
			Switch(
				checked,
				onChange
			)
		}
	}
}
