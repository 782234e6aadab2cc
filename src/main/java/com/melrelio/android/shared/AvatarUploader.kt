package com.melrelio.android.shared

import com.melrelio.domain.repository.UserRepository

class AvatarUploader(private val userRepository: UserRepository) {

}
