/*
 * Exposes a UserRepository as a public property and declares no other members.
 */
package com.melrelio.android.shared

import com.melrelio.domain.repository.UserRepository

class AvatarUploader(val userRepository: UserRepository) {

}
